/*
 * Installs ShadowCarz, ShadowIncentiveManager and ShadowTwitterRewardHelper, then walks through
 * Carz's static entry points in one session. Each step prints one line naming the call and what it
 * returned or left behind, such as stored preferences, shown ad layers, dialog messages or started
 * intents. Each line also lists the calls the Java side made back into the game since the previous
 * line.
 */
package jp.brinobex.Carz;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.twitter.sdk.android.core.services.StatusesService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import jp.brinobex.Incentive.IncentiveManager;

/**
 * The start: launches Carz through Robolectric and plays the game's C++ side, calling Carz's public
 * static methods as the game does and printing what each call produced.
 * Run it with the README's start command (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCarz.class, ShadowIncentiveManager.class, ShadowTwitterRewardHelper.class})
public class CarzStart {
    private static void print(String call, Object result) {
        System.out.println(call + " -> " + result + (ShadowCarz.calls.isEmpty() ? "" : "  game told: " + ShadowCarz.calls));
        // Clearing after every print makes each line list only the game callbacks caused by its
        // own call.
        ShadowCarz.calls.clear();
    }

    @Test
    public void start() throws Exception {
        Carz carz = Game.launch().get();
        SharedPreferences prefs = carz.getPreferences(Context.MODE_PRIVATE);
        print("launch", carz.getClass().getSimpleName() + " resumed, stored " + prefs.getAll());
        print("permissionCheckExternalStorage", Carz.permissionCheckExternalStorage());
        print("requestPermissionExternalStorage", Carz.requestPermissionExternalStorage());
        // The permission result goes straight to the activity, as the system would deliver it
        // after the request, and reports write access as granted.
        carz.onRequestPermissionsResult(999, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        print("onRequestPermissionsResult(granted)", "");
        print("getIncentiveVideoAdType", IncentiveManager.getIncentiveVideoAdType());
        // Two rounds let the second check and show print against the preferences that the first
        // round left behind.
        for (int i = 0; i < 2; i++) {
            print("isEnableShowVideoAdStir", IncentiveManager.isEnableShowVideoAdStir());
            print("showVideoAdStir", IncentiveManager.showVideoAdStir() + ", stored " + prefs.getAll());
        }
        Carz.showIndicator();
        print("showIndicator", "dialog showing " + ShadowDialog.getLatestDialog().isShowing());
        Carz.hideIndicator();
        print("hideIndicator", "dialog showing " + ShadowDialog.getLatestDialog().isShowing());
        print("getIsConnected", Carz.getIsConnected());
        print("isJapaneseLanguage", Carz.isJapaneseLanguage(carz));

        // The window size is set before any scene is entered, as AdvertisingTest also does.
        Carz.setWindowSize(640, 1136);
        print("setWindowSize(640, 1136)", Game.shownAds(carz));
        // Scenes run out of numeric order and end on scene 2, whose layers hideAllAds then
        // reduces.
        for (int scene : new int[]{1, 0, 3, 5, 6, 7, 4, 8, 2}) {
            Carz.onSceneEnter(scene);
            print("onSceneEnter(" + scene + ")", Game.shownAds(carz));
        }
        Carz.hideAllAds();
        print("hideAllAds", Game.shownAds(carz));
        for (int next = 1; next <= 7; next++) {
            // Comparing dialog counts before and after each call shows whether that call opened a
            // new dialog. Only then is its message printed.
            int dialogs = ShadowDialog.getShownDialogs().size();
            // Rounds 1 to 6 call showOptionalAd with that number, and round 7 calls
            // showOptionalAdRank.
            if (next < 7) {
                Carz.showOptionalAd(next);
            } else {
                Carz.showOptionalAdRank();
            }
            print(next < 7 ? "showOptionalAd(" + next + ")" : "showOptionalAdRank", "stored " + prefs.getAll() + (ShadowDialog.getShownDialogs().size() > dialogs ? ", shown " + shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage() : ""));
        }
        // This session has made no earlier house ad calls, so the third call here matches the
        // point where AdvertisingTest expects the popup.
        for (int i = 0; i < 3; i++) {
            Carz.checkShowHouseAdPopUp();
            print("checkShowHouseAdPopUp", carz.getSharedPreferences("NewsPopUp", Context.MODE_PRIVATE).getAll());
        }
        Carz.reportFlurryWithGameCount(3);
        Carz.reportFlurryWithEvent("STAGE_CLEAR");
        print("reportFlurryWithGameCount(3), reportFlurryWithEvent(STAGE_CLEAR)", ShadowLog.getLogsForTag("FlurryAgent").size() + " Flurry events");
        for (String item : new String[]{"no_ads", "coin_5"}) {
            Carz.buyItem(item);
            // After each purchase, the extras of the purchase screen's answer are printed along
            // with the stored preferences.
            print("buyItem(" + item + ")", "purchase screen answered " + Game.purchaseScreen(carz).getExtras() + ", stored " + prefs.getAll());
        }
        Carz.restoreItem();
        print("restoreItem", "stored " + prefs.getAll());
        Carz.rankingReportScore(1000, 0);
        Carz.rankingShowLeaderBoard(0);
        // getNextStartedActivity removes the oldest started intent from Robolectric's queue, so
        // this reads the leaderboard screen started just above.
        Intent board = shadowOf(carz).getNextStartedActivity();
        print("rankingReportScore(1000, 0), rankingShowLeaderBoard(0)", board.getAction() + " " + board.getExtras());
        ShadowActivity carzShadow = shadowOf(carz);
        Carz.launchWebView("https://example.com/news");
        print("launchWebView", carzShadow.getNextStartedActivity().getData());
        Carz.launchTwitterWithMessage("Carz #1");
        print("launchTwitterWithMessage", carzShadow.getNextStartedActivity().getData());
        Carz.launchTwitterWithImage("Carz #1", "/sdcard/shot.png");
        print("launchTwitterWithImage", carzShadow.getNextStartedActivity().getExtras());
        Carz.showReviewPopup();
        print("showReviewPopup", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        Carz.showReview();
        print("showReview", carzShadow.getNextStartedActivity().getData());
        Carz.showHintAlert("abc123", 3);
        print("showHintAlert", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // AlertDialog delivers button clicks through a handler message, so the main looper is
        // idled before the started activity is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // HintHelper starts the video with startActivityForResult, so the intent is read from the
        // for-result queue.
        print("  yes", carzShadow.getNextStartedActivityForResult().intent.getData());
        Carz.oauthLaunchTwitterWithMessage("Carz #1");
        // Game.twitterSignIn completes the OAuth step started by the call above, and the printed
        // timeline then shows what was posted.
        Game.twitterSignIn(carzShadow);
        print("oauthLaunchTwitterWithMessage, signed in, tweets", StatusesService.timeline);
        // A temporary file gives the image post a path that exists.
        Carz.oauthLaunchTwitterWithImage("Carz #1", File.createTempFile("shot", ".png").getPath());
        Game.twitterSignIn(carzShadow);
        print("oauthLaunchTwitterWithImage, signed in, tweets", StatusesService.timeline);
    }
}
