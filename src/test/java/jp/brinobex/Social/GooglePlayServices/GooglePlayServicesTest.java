/*
 * Tests Carz's in-app billing and leaderboards with StoreService bound for the Play Store by
 * Game.launch. PaidStore reports chosen SKUs as owned and accepts consumption, and pay hands Carz
 * the result of a successful purchase without running the purchase screen. Outcomes are read from
 * the "remove_ads" preference, the ad layers shown, the consumed tokens and the buyItemComplete
 * calls.
 */
package jp.brinobex.Social.GooglePlayServices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.StoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.brinobex.Carz.Carz;
import jp.brinobex.Carz.Game;
import jp.brinobex.Carz.ShadowCarz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCarz.class})
public class GooglePlayServicesTest {
    /** Paid, for the tests only: owns what it is given and consumes what it is asked to. */
    static class PaidStore extends StoreService {
        /**
         * Only consumed gets the new ArrayList; owned is set by the constructor to a fixed-size
         * list of its arguments.
         */
        final List<String> owned, consumed = new ArrayList<>();

        PaidStore(String... owned) {
            super(RuntimeEnvironment.getApplication());
            this.owned = Arrays.asList(owned);
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            // Adds the owned SKUs to the empty list that StoreService returns, so
            // PaidStore("no_ads") reports ["no_ads"].
            Bundle b = super.getPurchases(apiVersion, packageName, type, continuationToken);
            b.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").addAll(owned);
            return b;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            // Returns 0, a success code, where StoreService returns 8, and records the token so
            // tests can see what was consumed.
            consumed.add(purchaseToken);
            return 0;
        }
    }

    /** The player pays on the purchase screen that buyItem started. */
    private static void pay(Carz carz, String sku, String token) {
        // The request code is taken from the last startIntentSenderForResult; for example
        // pay(carz, "no_ads", "t1") sends the purchase data
        // {"productId":"no_ads","purchaseToken":"t1"} with an empty signature.
        shadowOf(carz).callOnActivityResult(shadowOf(carz).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK,
                new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_DATA_SIGNATURE", "")
                        .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}"));
    }

    private static boolean removeAds(Carz carz) {
        // 0 is Context.MODE_PRIVATE, so this reads the same preferences that Carz writes.
        return carz.getPreferences(0).getBoolean("remove_ads", false);
    }

    @Test
    public void paidPurchases() {
        PaidStore store = new PaidStore();
        Carz carz = Game.launch(store).get();
        Carz.buyItem("no_ads");
        pay(carz, "no_ads", "t1");
        assertTrue(removeAds(carz));
        Carz.setWindowSize(320, 480);
        Carz.onSceneEnter(1);
        // With ads removed, only the top layer shows once a scene is entered at 320 by 480.
        assertEquals("top", Game.shownAds(carz));
        Carz.buyItem("coin_30");
        pay(carz, "coin_30", "t2");
        // Only the coin purchase's token is consumed; the no_ads purchase stays owned.
        assertEquals(Arrays.asList("t2"), store.consumed);
        assertEquals(Arrays.asList("buyItemComplete(1)", "buyItemComplete(4)"), ShadowCarz.calls);
    }

    @Test
    public void unpaidChangesNothing() {
        Carz carz = Game.launch().get();
        Carz.buyItem("no_ads");
        // PurchaseActivity ends canceled with response code 1, and StoreService then reports
        // nothing owned, so neither step changes the preference or calls native code.
        Game.purchaseScreen(carz);
        Carz.restoreItem();
        assertFalse(removeAds(carz));
        assertTrue(ShadowCarz.calls.isEmpty());
    }

    @Test
    public void restoreOwnedNoAds() {
        Carz carz = Game.launch(new PaidStore("no_ads")).get();
        // The purchase is found by getPurchases alone, with no purchase screen involved.
        Carz.restoreItem();
        assertTrue(removeAds(carz));
        assertEquals(Arrays.asList("buyItemComplete(1)"), ShadowCarz.calls);
    }

    @Test
    public void leaderboards() {
        Carz carz = Game.launch().get();
        // Games.Leaderboards throws IllegalStateException when the client is not connected, so
        // these calls also require Carz to have connected it at launch.
        Carz.rankingReportScore(1234, 1);
        Carz.rankingShowLeaderBoard(1);
        Intent screen = shadowOf(carz).getNextStartedActivity();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", screen.getAction());
        // The leaderboards intent carries each best score as a long extra keyed by leaderboard id,
        // so this reads back the 1234 reported with the second argument 1.
        assertEquals(1234, screen.getLongExtra("CgkI0000000000EAIQAg", 0));
    }
}
