/*
 * launchTwitter saves the message and the optional file path in static fields and starts the OAuth
 * activity. When the host activity forwards the result, onActivityResult posts them with the
 * returned token. It then passes whether the post worked to native code through
 * twitterRewardCompleted.
 */
package jp.brinobex.GameUtils.Rewards;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.twitter.sdk.android.core.identity.OAuthActivity;
import com.twitter.sdk.android.core.services.StatusesService;

import jp.brinobex.Carz.R;

/**
 * Twitterにログインして投稿し、投稿できたら報酬をゲームに通知する
 */
public class TwitterRewardHelper {
    private static final String TAG = "TwitterRewardHelper";
    private static final int REQUEST_CODE = 3002;

    // ログイン後に投稿する内容
    private static String _msg = null;
    private static String _filePath = null;

    public static void launchTwitter(Activity activity, String msg) {
        // With no file, null goes through as filePath and the post is text only.
        launchTwitter(activity, msg, null);
    }

    public static void launchTwitter(Activity activity, String msg, String filePath) {
        // These fields hold the post until the OAuth result arrives. A second launch before that
        // overwrites them.
        _msg = msg;
        _filePath = filePath;
        Intent intent = new Intent(activity, OAuthActivity.class);
        intent.putExtra(OAuthActivity.EXTRA_CONSUMER_KEY, activity.getString(R.string.Twitter_ConsumerKey));
        intent.putExtra(OAuthActivity.EXTRA_CONSUMER_SECRET, activity.getString(R.string.Twitter_ConsumerSecret));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Native code hears back on every result with this request code. Only RESULT_OK together
        // with a successful update makes the value true.
        boolean isPosted = false;
        // キャンセルされたら投稿しない
        if (resultCode == Activity.RESULT_OK) {
            isPosted = new StatusesService(intent.getStringExtra(OAuthActivity.EXTRA_TOKEN)).update(_msg, _filePath);
        }
        Log.d(TAG, "isPosted:" + isPosted);
        twitterRewardCompleted(isPosted);
    }

    /**
     * ネイティブ側に投稿の報酬を通知
     * @param isCompleted 投稿できたか
     */
    private static native void twitterRewardCompleted(boolean isCompleted);
}
