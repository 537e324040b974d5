package jp.brinobex.Carz;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.brinobex.Incentive.IncentiveManager;

/** The game's C++ side of the rewarded video: records into ShadowCarz.calls. */
@Implements(IncentiveManager.class)
public class ShadowIncentiveManager {
    @Implementation
    protected static void videoAdCompleted(boolean isCompleted) {
        ShadowCarz.calls.add("videoAdCompleted(" + isCompleted + ")");
    }
}
