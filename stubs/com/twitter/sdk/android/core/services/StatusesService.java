// Stand-in for Twitter's posting service, no network: a tweet posted with a session's token goes
// onto the timeline below, its image read from the file.
package com.twitter.sdk.android.core.services;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StatusesService {
    public static final List<String> timeline = new ArrayList<>();
    private final String token;

    public StatusesService(String token) {
        this.token = token;
    }

    /** Posts the status, with the image when mediaPath is given; false when not signed in or the image can't be read. */
    public boolean update(String status, String mediaPath) {
        if (token == null || mediaPath != null && !new File(mediaPath).canRead()) {
            return false;
        }
        timeline.add(mediaPath == null ? status : status + " [" + new File(mediaPath).getName() + "]");
        return true;
    }
}
