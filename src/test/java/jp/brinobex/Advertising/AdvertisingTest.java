/*
 * Robolectric tests that launch the Carz activity with ShadowCarz installed and drive its static
 * ad entry points. They check which ad layers each scene shows, how hiding and the remove_ads
 * preference remove them, and which network serves each optional ad call. They also check when the
 * house ad popup or the nend startup ad appears, and which Flurry events are logged. Each test
 * starts from a freshly launched activity with its private preferences.
 */
package jp.brinobex.Advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

import jp.brinobex.Carz.Carz;
import jp.brinobex.Carz.Game;
import jp.brinobex.Carz.R;
import jp.brinobex.Carz.ShadowCarz;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCarz.class})
public class AdvertisingTest {
    private Carz carz;
    private SharedPreferences prefs;

    @Before
    public void launch() {
        // Clearing settings makes CheckSplSpfJson.doOnCreate read the asset again instead of
        // returning early, so keys a test puts into settings do not carry over to the next test.
        CheckSplSpfJson.settings = null;
        carz = Game.launch().get();
        prefs = carz.getPreferences(Context.MODE_PRIVATE);
    }

    private boolean interstitialFlag() {
        // The boolean stored under the Unity interstitial placement name records a finished Unity
        // interstitial. It reads false if it was never stored.
        return prefs.getBoolean(carz.getString(R.string.Unity_InterstitialTag), false);
    }

    @Test
    public void eachSceneShowsItsLayersAndTheHouseAdOpensTheStore() {
        Carz.setWindowSize(640, 1136);
        // The index is the scene number: scene 0 expects only the bottom layer, scene 2 expects
        // top, end and genuine, and scene 8 expects only the popup.
        String[] expected = {"bottom", "top bottom", "top end genuine", "bottom", "bottom center", "bottom", "bottom", "bottom", "popup"};
        for (int scene = 0; scene < expected.length; scene++) {
            Carz.onSceneEnter(scene);
            assertEquals("scene " + scene, expected[scene], Game.shownAds(carz));
        }
        // The loop ends on scene 8, which has only the popup, so scene 1 is entered again to bring
        // back a layout that holds the house ad.
        Carz.onSceneEnter(1);
        ArrayList<View> houseAd = new ArrayList<>();
        carz.getWindow().getDecorView().findViewsWithText(houseAd, carz.getString(R.string.HouseAd_Text), View.FIND_VIEWS_WITH_TEXT);
        // Clicking the first view with the house ad text must start an activity whose data equals
        // the HouseAd_Url string.
        houseAd.get(0).performClick();
        assertEquals(carz.getString(R.string.HouseAd_Url), shadowOf(carz).getNextStartedActivity().getDataString());
    }

    @Test
    public void hideAllAdsAndRemoveAdsHideTheAds() {
        Carz.setWindowSize(640, 1136);
        Carz.onSceneEnter(2);
        // hideAllAds keeps the top layer: scene 2 goes from "top end genuine" to "top".
        Carz.hideAllAds();
        assertEquals("top", Game.shownAds(carz));
        Carz.onSceneEnter(4);
        prefs.edit().putBoolean(carz.getString(R.string.remove_ads), true).commit();
        // With remove_ads stored, re-entering scene 2 shows nothing, not even the top layer.
        Carz.onSceneEnter(2);
        assertEquals("", Game.shownAds(carz));
    }

    @Test
    public void interstitialsComeFromUnityFirstThenFromAdmob() throws Exception {
        // Optional ad 4 stores no Unity flag, while 3 stores it without opening a dialog. Ad 6
        // then opens one dialog, whose message starts with AdMob.
        Carz.showOptionalAd(4);
        assertFalse(interstitialFlag());
        Carz.showOptionalAd(3);
        assertTrue(interstitialFlag());
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        Carz.showOptionalAd(6);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("AdMob"));

        // With the default frequency, showOptionalAdRank adds no dialog. After ad_splash_frequency
        // is set to "2", the rank call and showOptionalAd(3) together add exactly one.
        Carz.showOptionalAdRank();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        CheckSplSpfJson.settings.put("ad_splash_frequency", "2");
        Carz.showOptionalAdRank();
        Carz.showOptionalAd(3);
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // Once remove_ads is stored, neither showOptionalAd(2) nor the rank call adds a dialog.
        prefs.edit().putBoolean(carz.getString(R.string.remove_ads), true).commit();
        Carz.showOptionalAd(2);
        Carz.showOptionalAdRank();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    private int launchCount() {
        return carz.getSharedPreferences("NewsPopUp", Context.MODE_PRIVATE).getInt("LaunchCount", 0);
    }

    @Test
    public void houseAdPopupFromTheThirdCallUnlessRemovedInstalledOrOffline() {
        // The first two calls ask nothing of the game, and the third asks for
        // showHouseAdPopup(true).
        Carz.checkShowHouseAdPopUp();
        Carz.checkShowHouseAdPopUp();
        assertTrue(ShadowCarz.calls.isEmpty());
        Carz.checkShowHouseAdPopUp();
        assertEquals(Arrays.asList("showHouseAdPopup(true)"), ShadowCarz.calls);

        prefs.edit().putBoolean(carz.getString(R.string.remove_ads), true).commit();
        Carz.checkShowHouseAdPopUp();
        prefs.edit().putBoolean(carz.getString(R.string.remove_ads), false).commit();
        PackageInfo promoted = new PackageInfo();
        promoted.packageName = "jp.example.Twins";
        shadowOf(carz.getPackageManager()).installPackage(promoted);
        Carz.checkShowHouseAdPopUp();
        // The fourth call (ads removed) and the fifth (promoted package installed) add no game
        // call, but both still count, so LaunchCount reaches 5.
        assertEquals(1, ShadowCarz.calls.size());
        assertEquals(5, launchCount());

        // With no active network, the call leaves LaunchCount at 5, so an offline launch is not
        // counted.
        shadowOf((ConnectivityManager) carz.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Carz.checkShowHouseAdPopUp();
        assertEquals(5, launchCount());
    }

    @Test
    public void nendStartupAdFromTheFourthCall() throws Exception {
        // With news_type "1" (nend), three calls show nothing. The fourth opens a dialog starting
        // with nend and does not request the house ad popup.
        CheckSplSpfJson.settings.put("news_type", "1");
        for (int i = 0; i < 3; i++) {
            Carz.checkShowHouseAdPopUp();
        }
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        Carz.checkShowHouseAdPopUp();
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("nend"));
        assertTrue(ShadowCarz.calls.isEmpty());
    }

    @Test
    public void flurryEventsReachFlurry() {
        Carz.reportFlurryWithGameCount(7);
        Carz.reportFlurryWithEvent("STAGE_CLEAR");
        // Both events are read back in order from the FlurryAgent log tag, where the count 7 shows
        // up as GAME_COUNT:7.
        assertEquals(Arrays.asList("GAME_COUNT:7", "STAGE_CLEAR"), Arrays.asList(ShadowLog.getLogsForTag("FlurryAgent").get(0).msg, ShadowLog.getLogsForTag("FlurryAgent").get(1).msg));
    }
}
