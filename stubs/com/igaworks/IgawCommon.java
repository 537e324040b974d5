// Stand-in for the IGAWorks SDK: only its session tracking start.
package com.igaworks;

import android.app.Application;
import android.util.Log;

public class IgawCommon {
    public static void autoSessionTracking(Application application) {
        Log.i("IgawCommon", "autoSessionTracking");
    }
}
