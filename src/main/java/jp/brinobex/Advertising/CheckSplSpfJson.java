/*
 * Reads the asset into the shared settings object on the first successful doOnCreate. Each getter
 * then looks up one key through getValueSpl, so values other than the fallback only appear after
 * that call.
 */
package jp.brinobex.Advertising;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 広告設定(assets/spl_spf.json)を読む。設定がないキーは"0"
 */
public class CheckSplSpfJson {
    private static final String TAG = "CheckSplSpfJson";
    private static final String FILE_NAME = "spl_spf.json";

    /**
     * Stays null if the asset is missing or not valid JSON. A later doOnCreate then tries again,
     * because the guard only skips once a load has succeeded.
     */
    static JSONObject settings = null;

    /**
     * 設定の読み込み(一度だけ)
     * @param act 呼び出し元activity
     */
    public static void doOnCreate(Activity act) {
        if (settings != null) {
            return;
        }
        try (InputStream in = act.getAssets().open(FILE_NAME)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // UTF-8 stream as one token.
            settings = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "load failed", e);
        }
    }

    // "1":nend "2":なし "3":自社広告ポップアップ
    public static String getNewsType() {
        return getValueSpl("news_type");
    }

    // "0"の場合は3回毎
    public static String getAdSplashFrequency() {
        return getValueSpl("ad_splash_frequency");
    }

    public static String getSplashTypeRank() {
        return getValueSpl("splash_type_rank");
    }

    public static String getRectangleType() {
        return getValueSpl("rectangle_type");
    }

    public static String getRectangleEndType() {
        return getValueSpl("rectangle_end_type");
    }

    // "S", "AG", "AM"
    public static String getVideoType() {
        return getValueSpl("video_type");
    }

    public static String getValueSpl(String tag) {
        // optString also turns non-string values into text, so a JSON number 2 comes back as "2".
        return settings == null ? "0" : settings.optString(tag, "0");
    }
}
