/*
 * launchUrl sends ACTION_VIEW for any URL, and the text share builds a tweet-intent URL on top of
 * it. The image share sends ACTION_SEND with the text and a file URI as the stream.
 */
package jp.brinobex.Social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * ページを開く、Twitterでシェアする
 */
public class ShareUtils {
    private static final String TAG = "ShareUtils";

    public static void launchUrl(Activity activity, String url) {
        Log.d(TAG, "launchUrl:" + url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Twitterアプリがなくてもブラウザで投稿画面が開く
    public static void launchTwitterWithMessage(Activity activity, String msg) {
        // Uri.encode percent-escapes the message, so "Carz #1" keeps its # instead of starting a
        // URL fragment.
        launchUrl(activity, "https://twitter.com/intent/tweet?text=" + Uri.encode(msg));
    }

    public static void launchTwitterWithImage(Activity activity, String msg, String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard image type lets any app that accepts images take the share.
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        activity.startActivity(intent);
    }
}
