package jp.brinobex.Carz;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.brinobex.GameUtils.Rewards.TwitterRewardHelper;

/** The game's C++ side of the Twitter reward: records into ShadowCarz.calls. */
@Implements(TwitterRewardHelper.class)
public class ShadowTwitterRewardHelper {
    @Implementation
    protected static void twitterRewardCompleted(boolean isCompleted) {
        ShadowCarz.calls.add("twitterRewardCompleted(" + isCompleted + ")");
    }
}
