/*
 * Decides when an interstitial splash ad is shown and which provider shows it. showOptionalAd
 * shows one only on calls whose count is a multiple of the configured frequency (3 when the
 * frequency is 0), while showOptionalAdRank shows one on every call whenever the frequency is
 * non-zero. Both then pick Unity or AdMob from a preferences flag and hand the optional
 * SplashAdListener to the chosen helper for its close callback.
 */
package jp.brinobex.Advertising;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.EventListener;
import java.util.Locale;

import jp.brinobex.Advertising.Providers.AdmobHelper;
import jp.brinobex.Advertising.Providers.UnityHelper;
import jp.brinobex.Carz.R;

/**
 * リンク
 * AdmobHelper  UnityHelper
 */
public class SplashAdManager {

    private static final String TAG = "SplashAdManager";

    private static final String IMOBILE = "I";
    private static final String IMOBILE_FULLSCREEN = "IF";
    private static final String NEND = "N";
    private static final String NEND_FULLSCREEN = "NF";
    private static final String APPLOVIN = "L";

    /**
     * アプリ起動時の処理
     * @param act 呼び出し元activity
     */
    public static void doOnCreate(Activity act){
        // showOptionalAd reads the frequency from CheckSplSpfJson without calling its doOnCreate,
        // so this method is the entry point that runs it.
        CheckSplSpfJson.doOnCreate(act);
    }


    /**
     * バックボタンを押したときの処理
     * @param act 呼び出し元activity
     */
    public static void doOnBackPressed(Activity act){
    }


    /**
     * Optional Splashが入る画面のロジック
     * @param act 呼び出し元activity
     * @param adClickCount 広告の呼び出し回数　ここで指定した呼び出し回数の倍数と同時に広告を表示する
     */
    public static void showOptionalAd(final Activity act, final int adClickCount){
        // Passes null as the listener, so the chosen helper receives no close callback.
        showOptionalAd(act, adClickCount, null);
    }

    /**
     * Optional Splashが入る画面のロジック
     * スプラッシュ広告終了処理をコールバックする
     * @param act 呼び出し元activity
     * @param adClickCount 広告の呼び出し回数　ここで指定した呼び出し回数の倍数と同時に広告を表示する
     * @param listener スプラッシュ広告終了時を通知するListener
     */
    public static void showOptionalAd(final Activity act, final int adClickCount, final SplashAdListener listener){
        Log.d(TAG, "showOptionalAd:" + adClickCount);

        //ここで広告表示の判定を行う
        //adSplashFrequency:0の場合は3回毎とする
        Log.d(TAG, "adSplashFrequency:" + CheckSplSpfJson.getAdSplashFrequency());
        // The frequency string is parsed on each call, and a non-numeric value makes
        // Integer.parseInt throw NumberFormatException. With frequency 0 the span is 3, so counts
        // 3, 6 and 9 show an ad; with frequency 4 and count 6, 6 % 4 = 2 and nothing is shown.
        int adSplashFrequency = Integer.parseInt(CheckSplSpfJson.getAdSplashFrequency());
        int displaySpan = (adSplashFrequency == 0)?3:adSplashFrequency;
        if(0 == adClickCount % displaySpan){
            // 表示スプラッシュ選択
            SharedPreferences sharedPref = act.getPreferences(act.MODE_PRIVATE);
            // The Unity_InterstitialTag flag defaults to false, so Unity is used unless the flag
            // has been stored as true, which switches to AdMob.
            boolean rewardTag = sharedPref.getBoolean(act.getResources().getString(R.string.Unity_InterstitialTag), false);
            if ( rewardTag == false) {
                showUnityOptionalAd(act, listener);
            }
            else {
                showAdmobOptionalAd(act, listener);
            }
        }
    }

    public static void showOptionalAdRank(final Activity act, final SplashAdListener listener){
        Log.d(TAG, "showOptionalAdRank");

        //ここで広告表示の判定を行う
        Log.d(TAG, "splashTypeRankStr:" + CheckSplSpfJson.getSplashTypeRank());
        // Unlike showOptionalAd, no click count is checked here: any non-zero frequency shows an
        // ad on every call, and 0 turns it off.
        int adSplashFrequency = Integer.parseInt(CheckSplSpfJson.getAdSplashFrequency());

        if(adSplashFrequency != 0){
            // 表示スプラッシュ選択
            SharedPreferences sharedPref = act.getPreferences(act.MODE_PRIVATE);
            boolean rewardTag = sharedPref.getBoolean(act.getResources().getString(R.string.Unity_InterstitialTag), false);
            if ( rewardTag == false) {
                showUnityOptionalAd(act, listener);
            }
            else {
                showAdmobOptionalAd(act, listener);
            }
        }
    }

    public static void showAdmobOptionalAd(final Activity act, final SplashAdListener listener){
        AdmobHelper.showAd(act,listener);
    }

    public static void showUnityOptionalAd(final Activity act, final SplashAdListener listener){

        UnityHelper.showAd(act,listener);
    }

    public static void showIMobileOptionalAd(final Activity act, final SplashAdListener listener){
    }
    public static void showIMobileFullScreenAd(final Activity act, final SplashAdListener listener){
    }

    public static void showNendOptionalAd(final Activity act, final SplashAdListener listener){
    }

    public static void showNendFullScreenAd(final Activity act, final SplashAdListener listener){
    }

    public static void showAppLovinOptionalAd(final Activity act, final SplashAdListener listener){
    }

    // 端末の言語が日本語か判定する
    public static boolean isJapaneseLanguage( Activity act){
        // 取得
        Locale locale = act.getResources().getConfiguration().locale;
        // 言語
        String language = locale.getLanguage();
        // Compares only the language code of the configuration locale, so any Japanese region,
        // such as ja_JP, matches.
        if (("ja").equals(language)) {
            Log.d(TAG, "日本語");
            return true;
        } else {
            return false;
        }
    }




    /**
     * Callback passed through to AdmobHelper or UnityHelper; onClose reports that the splash ad
     * was closed.
     */
    public interface SplashAdListener extends EventListener {
        /**
         * スプラッシュ広告クローズ時に呼ばれる
         */
        void onClose();
    }

}
