package jp.brinobex.Carz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.PurchaseActivity;
import com.android.vending.billing.StoreService;
import com.twitter.sdk.android.core.identity.OAuthActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** Launches Carz as Android does, with the game's native side recorded by the shadows. */
public class Game {
    public static ActivityController<Carz> launch() {
        return launch(new StoreService(RuntimeEnvironment.getApplication()));
    }

    /** The store stand-in is bound as the Play Store app would be. */
    public static ActivityController<Carz> launch(StoreService store) {
        ShadowCarz.calls.clear();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", StoreService.class.getName()), store);
        return Robolectric.buildActivity(Carz.class).setup();
    }

    /** The purchase screen that buyItem started runs, and its answer goes back to Carz. */
    public static Intent purchaseScreen(Carz carz) {
        ShadowActivity shadow = shadowOf(carz);
        Activity screen = Robolectric.buildActivity(PurchaseActivity.class, shadow.getNextStartedActivity()).setup().get();
        shadow.callOnActivityResult(shadow.getLastIntentSenderRequest().requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return shadowOf(screen).getResultIntent();
    }

    /** The Twitter sign-in screen that Carz started runs, and its answer goes back to Carz. */
    public static void twitterSignIn(ShadowActivity carz) {
        Intent signIn = carz.getNextStartedActivityForResult().intent;
        ShadowActivity screen = shadowOf(Robolectric.buildActivity(OAuthActivity.class, signIn).setup().get());
        carz.receiveResult(signIn, screen.getResultCode(), screen.getResultIntent());
    }

    /** The ad layers that show, by SceneManager's names, and the genuine ad. */
    public static String shownAds(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "advertisingLayout", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ViewGroup layers = (ViewGroup) found.get(0);
        String[] names = {"top", "bottom", "end", "center", "popup"};
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (layers.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.append(names[i]).append(' ');
            }
        }
        View genuine = activity.getWindow().getDecorView().findViewWithTag("NyokiAdHelper");
        return shown.append(genuine != null && genuine.getVisibility() == View.VISIBLE ? "genuine" : "").toString().trim();
    }
}
