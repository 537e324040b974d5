/*
 * Builds the banner as a TextView, so the resource text sits centered over the drawable and can be
 * found by that text. A tap sends ACTION_VIEW with the HouseAd_Url string resource.
 */
package jp.brinobex.Advertising.Providers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import jp.brinobex.Carz.R;

/**
 * 上部の自社広告バナー。タップでストアを開く
 */
public class HouseAdHelper {

    public static View getView(final Activity act) {
        TextView banner = new TextView(act);
        banner.setBackgroundResource(R.drawable.house_ad);
        banner.setGravity(Gravity.CENTER);
        // Fully opaque white in ARGB.
        banner.setTextColor(0xFFFFFFFF);
        banner.setText(R.string.HouseAd_Text);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(act.getResources().getString(R.string.HouseAd_Url))));
            }
        });
        return banner;
    }
}
