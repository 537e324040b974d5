/*
 * Builds the AdMob banner and starts its load. It then wraps the banner in a full-size
 * RelativeLayout whose rules pin it bottom-center. The view is kept in adView so that
 * AdvertisingManager can pause, resume and destroy it later.
 */
package jp.brinobex.Advertising;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import jp.brinobex.Carz.R;

/**
 * 下部バナー(AdMob)
 */
public class BannerManager {
    /**
     * This field is package-visible so AdvertisingManager can reach it. Each getView call replaces
     * it with a new view, so only the latest banner gets lifecycle calls.
     */
    static AdView adView = null;

    /**
     * 下部に寄せたAdMobバナーのレイアウト
     * @param act 呼び出し元activity
     */
    public static RelativeLayout getView(Activity act) {
        adView = new AdView(act);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(act.getResources().getString(R.string.Admob_Banner));
        adView.loadAd(new AdRequest.Builder().build());

        RelativeLayout layout = new RelativeLayout(act);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(adView, params);
        return layout;
    }
}
