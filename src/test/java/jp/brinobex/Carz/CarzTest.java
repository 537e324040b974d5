/*
 * Launches Carz under Robolectric and checks its start-up, the storage permission round trip, the
 * rewarded video order, the loading indicator, connectivity and language. Game.launch clears
 * ShadowCarz.calls, so each test asserts only on the native callbacks made since its own launch.
 * SDK starts are proven by the log line each SDK class writes under its own tag.
 */
package jp.brinobex.Carz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import jp.brinobex.Incentive.IncentiveManager;

/**
 * Both shadows record into ShadowCarz.calls; without ShadowIncentiveManager the videoAdCompleted
 * entries asserted below would not be recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCarz.class, ShadowIncentiveManager.class})
public class CarzTest {

    @Test
    public void launchStartsTheSdksAndShowsTheSplashUntilTheFirstScene() {
        ActivityController<Carz> controller = Game.launch();
        Carz carz = controller.get();
        // The content view's first child is the game's FrameLayout, whose first child is the
        // splash TextView reading "Carz" until a scene is entered.
        FrameLayout game = (FrameLayout) ((FrameLayout) carz.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Carz", ((TextView) game.getChildAt(0)).getText().toString());
        SharedPreferences prefs = carz.getPreferences(Context.MODE_PRIVATE);
        // getAll().get returns the stored Boolean, so a missing key gives null and fails this
        // check, while a stored false passes.
        assertEquals(false, prefs.getAll().get(carz.getString(R.string.Unity_VideoTag)));
        assertEquals(false, prefs.getAll().get(carz.getString(R.string.Unity_InterstitialTag)));
        // AppLovinSdk, IgawCommon, TenjinSDK and MobileAds each log under their class name when
        // started, so an empty log means that start was never called.
        for (String sdk : new String[]{"MobileAds", "AppLovinSdk", "IgawCommon", "TenjinSDK"}) {
            assertFalse(sdk, ShadowLog.getLogsForTag(sdk).isEmpty());
        }

        Carz.setWindowSize(640, 1136);
        // The window size is set before the first scene is entered; entering scene 1 replaces the
        // splash text with the scene's views.
        Carz.onSceneEnter(1);
        assertFalse(game.getChildAt(0) instanceof TextView);

        // These calls and the teardown lifecycle are checked only for not throwing.
        carz.onWindowFocusChanged(false);
        carz.onBackPressed();
        controller.pause().stop().destroy();
    }

    @Test
    public void storagePermissionIsAskedOnceAndItsAnswerReachesTheGame() {
        Carz carz = Game.launch().get();
        // Robolectric grants no runtime permission until the test grants it.
        assertFalse(Carz.permissionCheckExternalStorage());
        assertTrue(Carz.requestPermissionExternalStorage());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(carz).getLastRequestedPermission().requestedPermissions[0]);

        // The denied and then the granted answer must each reach native code, in that order, as
        // false and then true.
        carz.onRequestPermissionsResult(999, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        carz.onRequestPermissionsResult(999, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("requestPermissionsResultExternalStorage(false)", "requestPermissionsResultExternalStorage(true)"), ShadowCarz.calls);

        // Once the permission is held, the check passes and asking again returns false.
        shadowOf(carz.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(Carz.permissionCheckExternalStorage());
        assertFalse(Carz.requestPermissionExternalStorage());
    }

    @Test
    public void rewardedVideoComesFromUnityFirstThenFromAdmob() {
        Carz carz = Game.launch().get();
        assertEquals("S", IncentiveManager.getIncentiveVideoAdType());
        assertTrue(IncentiveManager.isEnableShowVideoAdStir());
        assertTrue(IncentiveManager.showVideoAdStir());
        assertEquals(Arrays.asList("videoAdCompleted(true)"), ShadowCarz.calls);
        // The first video also stores the Unity video tag as true, which moves the next video on
        // to AdMob.
        assertTrue(carz.getPreferences(Context.MODE_PRIVATE).getBoolean(carz.getString(R.string.Unity_VideoTag), false));

        // Clearing the log first lets the AdmobVideoHelper check below see only the second
        // showing.
        ShadowLog.clear();
        assertTrue(IncentiveManager.isEnableShowVideoAdStir());
        assertTrue(IncentiveManager.showVideoAdStir());
        assertEquals(Arrays.asList("videoAdCompleted(true)", "videoAdCompleted(true)"), ShadowCarz.calls);
        assertFalse(ShadowLog.getLogsForTag("AdmobVideoHelper").isEmpty());
        assertTrue(IncentiveManager.isEnableShowVideoAdStir());
    }

    @Test
    public void indicatorNetworkAndLanguage() {
        Carz carz = Game.launch().get();
        Carz.showIndicator();
        Dialog indicator = ShadowDialog.getLatestDialog();
        assertTrue(indicator.isShowing());
        Carz.hideIndicator();
        assertFalse(indicator.isShowing());

        assertTrue(Carz.getIsConnected());
        // With no active network, getIsConnected turns false.
        shadowOf((ConnectivityManager) carz.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Carz.getIsConnected());

        assertFalse(Carz.isJapaneseLanguage(carz));
        // The new locale is checked on a freshly launched activity rather than on the one created
        // before the change.
        RuntimeEnvironment.setQualifiers("ja");
        assertTrue(Carz.isJapaneseLanguage(Game.launch().get()));
    }
}
