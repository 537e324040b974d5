package jp.brinobex.Carz;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** Launches Carz as Android does, with the game's native side recorded by the shadows. */
public class Game {
    public static ActivityController<Carz> launch() {
        ShadowCarz.calls.clear();
        return Robolectric.buildActivity(Carz.class).setup();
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
