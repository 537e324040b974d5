/*
 * Sends Flurry events. The game count is folded into the event name, so a count of 7 logs
 * "GAME_COUNT:7".
 */
package jp.brinobex.Advertising.Providers;

import com.flurry.android.FlurryAgent;

/**
 * Flurryへのイベント送信
 */
public class FlurryHelper {

    public static void reportFlurryWithGameCount(int count) {
        FlurryAgent.logEvent(String.format("GAME_COUNT:%d", count));
    }

    public static void reportFlurryWithEvent(String eventName) {
        FlurryAgent.logEvent(eventName);
    }
}
