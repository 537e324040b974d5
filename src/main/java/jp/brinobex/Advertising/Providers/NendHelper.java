/*
 * Requests a nend interstitial with the API key and spot ID from resources, then asks nend to show
 * it in the same call.
 */
package jp.brinobex.Advertising.Providers;

import android.app.Activity;

import net.nend.android.NendAdInterstitial;

import jp.brinobex.Carz.R;

/**
 * nendの起動時インタースティシャル
 */
public class NendHelper {

    public static void showStartupAd(Activity act) {
        NendAdInterstitial.loadAd(act, act.getResources().getString(R.string.Nend_ApiKey), act.getResources().getInteger(R.integer.Nend_SpotId));
        NendAdInterstitial.showAd(act);
    }
}
