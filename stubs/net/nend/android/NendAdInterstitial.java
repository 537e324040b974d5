// Stand-in for nend's interstitial: loads at once and, shown, opens as a dialog.
package net.nend.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class NendAdInterstitial {
    private static int loadedSpotId = 0;

    public static void loadAd(Context context, String apiKey, int spotId) {
        loadedSpotId = spotId;
    }

    public static void showAd(Activity activity) {
        if (loadedSpotId != 0) {
            new AlertDialog.Builder(activity).setMessage("nend " + loadedSpotId).show();
        }
    }
}
