// Stand-in for the AdGeneration SDK: an ad view that shows a plain placeholder once started.
package com.socdm.d.adgeneration;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ADG extends TextView {
    public enum AdFrameSize { RECT }

    private String locationId;

    public ADG(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFA5D6A7);
        setTextColor(0xFF000000);
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setAdFrameSize(AdFrameSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (300 * density));
        setMinimumHeight((int) (250 * density));
    }

    /**
     * Shows placeholder text here instead of loading an ad, as the AdGeneration SDK does.
     */
    public void start() {
        setText("AdGeneration " + locationId);
    }
}
