package jp.brinobex.Carz;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import jp.brinobex.Incentive.IncentiveManager;

/**
 * The start: launches Carz through Robolectric and plays the game's C++ side, calling Carz's public
 * static methods as the game does and printing what each call produced.
 * Run it with the README's start command (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCarz.class, ShadowIncentiveManager.class})
public class CarzStart {
    private static void print(String call, Object result) {
        System.out.println(call + " -> " + result + (ShadowCarz.calls.isEmpty() ? "" : "  game told: " + ShadowCarz.calls));
        ShadowCarz.calls.clear();
    }

    @Test
    public void start() {
        Carz carz = Game.launch().get();
        SharedPreferences prefs = carz.getPreferences(Context.MODE_PRIVATE);
        print("launch", carz.getClass().getSimpleName() + " resumed, stored " + prefs.getAll());
        print("permissionCheckExternalStorage", Carz.permissionCheckExternalStorage());
        print("requestPermissionExternalStorage", Carz.requestPermissionExternalStorage());
        carz.onRequestPermissionsResult(999, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        print("onRequestPermissionsResult(granted)", "");
        print("getIncentiveVideoAdType", IncentiveManager.getIncentiveVideoAdType());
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

        Carz.setWindowSize(640, 1136);
        print("setWindowSize(640, 1136)", Game.shownAds(carz));
        for (int scene : new int[]{1, 0, 3, 5, 6, 7, 4, 8, 2}) {
            Carz.onSceneEnter(scene);
            print("onSceneEnter(" + scene + ")", Game.shownAds(carz));
        }
        Carz.hideAllAds();
        print("hideAllAds", Game.shownAds(carz));
        for (int next = 1; next <= 7; next++) {
            int dialogs = ShadowDialog.getShownDialogs().size();
            if (next < 7) {
                Carz.showOptionalAd(next);
            } else {
                Carz.showOptionalAdRank();
            }
            print(next < 7 ? "showOptionalAd(" + next + ")" : "showOptionalAdRank", "stored " + prefs.getAll() + (ShadowDialog.getShownDialogs().size() > dialogs ? ", shown " + shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage() : ""));
        }
        for (int i = 0; i < 3; i++) {
            Carz.checkShowHouseAdPopUp();
            print("checkShowHouseAdPopUp", carz.getSharedPreferences("NewsPopUp", Context.MODE_PRIVATE).getAll());
        }
        Carz.reportFlurryWithGameCount(3);
        Carz.reportFlurryWithEvent("STAGE_CLEAR");
        print("reportFlurryWithGameCount(3), reportFlurryWithEvent(STAGE_CLEAR)", ShadowLog.getLogsForTag("FlurryAgent").size() + " Flurry events");
        // [issue 4: purchases, restore, leaderboards]
        // [issue 5: sharing, review, hints, Twitter reward]
    }
}
