/*
 * showAd adds a listener for the placement named by Unity_InterstitialTag and then shows that
 * placement. The listener waits for that placement's finish event, then removes itself and calls
 * the SplashAdManager listener.
 */
package jp.brinobex.Advertising.Providers;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import jp.brinobex.Advertising.SplashAdManager;
import jp.brinobex.Carz.R;

/**
 * Unityのインタースティシャル(placementはUnity_InterstitialTag)。閉じたらlistenerに通知
 * 終了時のフラグはUnityVideoHelperのlistenerが記録する
 */
public class UnityHelper {

    public static void showAd(Activity act, final SplashAdManager.SplashAdListener listener) {
        final String placementId = act.getResources().getString(R.string.Unity_InterstitialTag);
        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String id) {
            }

            @Override
            public void onUnityAdsStart(String id) {
            }

            @Override
            public void onUnityAdsFinish(String id, UnityAds.FinishState finishState) {
                // The listener hears finishes of any placement, so it acts only when the finished
                // ID matches this one.
                if (id.equals(placementId)) {
                    // Each showAd call adds a new listener, so removing it on finish keeps
                    // listeners from piling up.
                    UnityAds.removeListener(this);
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }
        });
        UnityAds.show(act, placementId);
    }
}
