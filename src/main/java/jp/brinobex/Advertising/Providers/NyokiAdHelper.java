/*
 * Keeps at most one Nyoki native ad view per window and finds it again by using TAG as its view
 * tag in the decor view. Calls after the first one only switch its visibility.
 */
package jp.brinobex.Advertising.Providers;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.nyoki.GenuineAdView;

import jp.brinobex.Carz.R;

/**
 * Nyokiのジェニュイン広告(ネイティブ広告)
 */
public class NyokiAdHelper {
    private static final String TAG = "NyokiAdHelper";

    /**
     * 表示・非表示。初めて表示するときに画面中央へ追加する
     * @param act 呼び出し元activity
     * @param show true:表示
     */
    public static void showGenuineAd(Activity act, boolean show) {
        View ad = act.getWindow().getDecorView().findViewWithTag(TAG);
        if (ad == null) {
            // A hide before any show returns early, so no view is created only to be hidden.
            if (!show) {
                return;
            }
            GenuineAdView genuineAd = new GenuineAdView(act, act.getResources().getString(R.string.Nyoki_AdId));
            genuineAd.setTag(TAG);
            genuineAd.load();
            act.addContentView(genuineAd, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ad = genuineAd;
        }
        // GONE rather than INVISIBLE, so the hidden ad takes no layout space.
        ad.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
