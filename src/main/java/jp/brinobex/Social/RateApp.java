/*
 * Asks on the UI thread whether the user will review the app, in Japanese for the exact Japan
 * locale and in English otherwise. Yes calls rate, which can also be called directly without the
 * dialog.
 */
package jp.brinobex.Social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

/**
 * レビューのお願い
 */
public class RateApp {
    private static final String TAG = "RateApp";

    public static void showRateDialog(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage(Locale.getDefault().equals(Locale.JAPAN) ? "レビューを書いていただけますか？" : "Would you rate this app?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rate(activity);
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }
        });
    }

    // ストアのアプリページを開く
    public static void rate(Activity activity) {
        Log.d(TAG, "rate");
        // The package name comes from the activity at run time, so the market: URI opens the store
        // page of whichever app this code runs in.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
