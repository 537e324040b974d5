// Stand-in for the Cocos2d-x engine's Java activity. The game's GL view and native library are not
// rebuilt: this keeps only the frame layout that the game's view would fill, and the context.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends FragmentActivity {
    private static Context sContext = null;
    protected FrameLayout mFrameLayout = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }
}
