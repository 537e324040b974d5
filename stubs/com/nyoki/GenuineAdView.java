// Stand-in for Nyoki's genuine (native) ad: a view that shows a plain placeholder once loaded.
package com.nyoki;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class GenuineAdView extends TextView {
    private final String adId;

    public GenuineAdView(Context context, String adId) {
        super(context);
        this.adId = adId;
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFCE93D8);
        setTextColor(0xFF000000);
    }

    public void load() {
        setText("Nyoki " + adId);
    }
}
