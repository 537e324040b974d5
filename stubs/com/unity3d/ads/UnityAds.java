// Stand-in for Unity Ads: no network. Every placement is ready once initialized; show plays its ad
// to the end at once, reporting start, then finish, to the listener set by initialize and to those
// added.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED }

    private static IUnityAdsListener listener = null;
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();

    public static void initialize(Activity activity, String gameId, IUnityAdsListener initListener) {
        listener = initListener;
    }

    public static void addListener(IUnityAdsListener added) {
        listeners.add(added);
    }

    public static void removeListener(IUnityAdsListener removed) {
        listeners.remove(removed);
    }

    public static boolean isReady() {
        return listener != null;
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady()) {
            return;
        }
        List<IUnityAdsListener> all = new ArrayList<>(listeners);
        all.add(0, listener);
        for (IUnityAdsListener each : all) {
            each.onUnityAdsStart(placementId);
        }
        for (IUnityAdsListener each : all) {
            each.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
