/*
 * Passes the host activity's lifecycle callbacks on to the ad classes. On create, SceneManager
 * gets the main layout before SplashAdManager runs. Resume, pause and destroy act on the shared
 * BannerManager.adView, and focus changes and back presses go to SceneManager and SplashAdManager.
 * Start and stop only log.
 */
package jp.brinobex.Advertising;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * アクティビティのライフサイクルに合わせた広告の処理
 * リンク
 * SceneManager  SplashAdManager  BannerManager
 */
public class AdvertisingManager {
    private static final String TAG = "AdvertisingManager";

    /**
     * アプリ起動時の処理。広告設定はここで読み込まれる
     * @param act 呼び出し元activity
     */
    public static void doOnCreate(Activity act, FrameLayout mainLayout) {
        Log.v(TAG, "onCreate");
        SceneManager.doOnCreate(act, mainLayout);
        SplashAdManager.doOnCreate(act);
    }

    public static void doOnStart(Activity act) {
        Log.v(TAG, "onStart");
    }

    public static void doOnResume(Activity act) {
        Log.v(TAG, "onResume");
        // adView stays null until BannerManager.getView builds a banner, so every banner call
        // checks for null first.
        if (BannerManager.adView != null) {
            BannerManager.adView.resume();
        }
    }

    public static void doOnPause(Activity act) {
        Log.v(TAG, "onPause");
        if (BannerManager.adView != null) {
            BannerManager.adView.pause();
        }
    }

    public static void doOnStop(Activity act) {
        Log.v(TAG, "onStop");
    }

    public static void doOnDestroy(Activity act) {
        Log.v(TAG, "onDestroy");
        if (BannerManager.adView != null) {
            BannerManager.adView.destroy();
            // Clearing the field after destroy keeps a later resume or pause from reaching a
            // destroyed view.
            BannerManager.adView = null;
        }
    }

    public static void doOnWindowFocusChanged(Activity act, boolean hasFocus) {
        SceneManager.doOnWindowFocusChanged(act, hasFocus);
    }

    public static void doOnBackPressed(Activity act) {
        SplashAdManager.doOnBackPressed(act);
    }
}
