// Stand-in for Google Play Games' leaderboards, with no network: the best score of each leaderboard
// stays here, and the leaderboards screen's intent carries them.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
    public static final Api API = new Api();
    private static final Map<String, Long> scores = new HashMap<>();

    public static final class Leaderboards {
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            signedIn(client);
            scores.merge(leaderboardId, score, Math::max);
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            signedIn(client);
            Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
            // Scores ride on the intent as extras keyed by leaderboard id here, whereas Play
            // Games' intent only opens its leaderboards screen.
            for (Map.Entry<String, Long> e : scores.entrySet()) {
                intent.putExtra(e.getKey(), (long) e.getValue());
            }
            return intent;
        }
    }

    private static void signedIn(GoogleApiClient client) {
        if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
}
