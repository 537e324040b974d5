package jp.brinobex.Carz;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's C++ side under Robolectric: records each native callback that Carz makes.
 * The other natives' shadows record into the same list.
 */
@Implements(Carz.class)
public class ShadowCarz extends ShadowActivity {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void buyItemComplete(int itemIndex) {
        calls.add("buyItemComplete(" + itemIndex + ")");
    }

    @Implementation
    protected static void requestPermissionsResultExternalStorage(boolean requestPermissionsResult) {
        calls.add("requestPermissionsResultExternalStorage(" + requestPermissionsResult + ")");
    }

    @Implementation
    protected static void showHouseAdPopup(boolean isInstalled) {
        calls.add("showHouseAdPopup(" + isInstalled + ")");
    }
}
