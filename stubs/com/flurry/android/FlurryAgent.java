// Stand-in for Flurry Analytics: events go to the log instead of Flurry's servers.
package com.flurry.android;

import android.util.Log;

public class FlurryAgent {
    public static void logEvent(String eventId) {
        Log.i("FlurryAgent", eventId);
    }
}
