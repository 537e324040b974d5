/*
 * showAd registers its listener and only then calls loadAd. onAdLoaded shows the interstitial, and
 * onAdClosed hands control back through the SplashAdManager listener.
 */
package jp.brinobex.Advertising.Providers;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import jp.brinobex.Advertising.SplashAdManager;
import jp.brinobex.Carz.R;

/**
 * AdMobのインタースティシャル。読み込み後に表示し、閉じたらlistenerに通知
 */
public class AdmobHelper {

    public static void showAd(Activity act, final SplashAdManager.SplashAdListener listener) {
        final InterstitialAd interstitialAd = new InterstitialAd(act);
        interstitialAd.setAdUnitId(act.getResources().getString(R.string.Admob_Interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        // Only the loaded and closed events are handled, so if loading fails, listener.onClose is
        // never called.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
