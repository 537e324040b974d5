/*
 * On yes, the dialog opens the YouTube watch page for videoID with startActivityForResult.
 * onActivityResult recognizes the return by REQUEST_CODE and only logs it.
 */
package jp.brinobex.GameUtils.Rewards;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

/**
 * ステージのヒント動画(YouTube)を見るか聞いて開く
 */
public class HintHelper {
    private static final String TAG = "HintHelper";
    private static final int REQUEST_CODE = 3001;

    public static void showHintAlert(final Activity activity, final String videoID, final int stageCount) {
        // runOnUiThread lets the game call this from any thread, because the dialog must be built
        // and shown on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage(Locale.getDefault().equals(Locale.JAPAN) ? "ステージ" + stageCount + "のヒント動画を見ますか？" : "Watch the hint video for stage " + stageCount + "?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoID)), REQUEST_CODE);
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }
        });
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE) {
            Log.d(TAG, "ヒント動画から戻った");
        }
    }
}
