/*
 * Builds a full-screen overlay of ad containers over the game's FrameLayout and switches their
 * visibility according to the current game scene code. doOnCreate must run first to create and
 * attach fullLayout. setWindowSize then records the game's logical window size, builds each
 * container on the UI thread and applies the CLEAR scene. Later setScene calls toggle the shared
 * static containers, or hide them when the remove-ads flag is set in the activity's preferences.
 * The position helpers scale logical game coordinates to device pixels against WINDOW_WIDTH and
 * WINDOW_HEIGHT, so those must be set before any container is built.
 */
package jp.brinobex.Advertising;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.brinobex.Advertising.Providers.AdGenerationHelper;
import jp.brinobex.Advertising.Providers.HouseAdHelper;
import jp.brinobex.Advertising.Providers.NyokiAdHelper;
import jp.brinobex.Carz.R;

/**
 * 広告ロジックを統括する
 */
public class SceneManager  {
    private static final String TAG = "SceneManager";
    /**
     * Logical game width and height, assigned by setWindowSize and divided by in every margin
     * helper. While they are still 0, the float division gives Infinity or NaN, which cast to int
     * as Integer.MAX_VALUE or 0.
     */
    private static float WINDOW_WIDTH;
    private static float WINDOW_HEIGHT;
    //現在のシーン
    public static int currentScene;
    /**
     * Scene codes that callers pass to setScene as plain ints; isEquals compares only the int
     * code. SCENE_SELECT_STAGE (6), CLEAR (99) and any unlisted int have no branch of their own
     * and fall to setScene's final else.
     */
    enum GameSceneCode {
        SCENE_INGAME(0),SCENE_TITLE(1),SCENE_ENDING(2),
        SCENE_HELP(3),SCENE_PAUSE(4),SCENE_SELECT(5),
        SCENE_SELECT_STAGE(6),SCENE_SHOP(7),VIDEO_POPUP(8), CLEAR(99);

        private int value;
        GameSceneCode(int value){ this.value = value; }
        int getValue(){ return value;}
        boolean isEquals(int num) { return value == num;}
    }

    /**
     * Defaults that the shorter getDynamicIcon overloads forward to the seven-argument one;
     * titleColor is opaque black in ARGB.
     */
    private static int titleColor = 0xFF000000;
    private static boolean titleVisible = false;
    private static int icons = 1;
    private static int iconSize = 57;
    private static int orientation = 0;

    /**
     * Root overlay created by doOnCreate; setWindowSize adds every container to it, so doOnCreate
     * must be called before setWindowSize.
     */
    private static RelativeLayout fullLayout = null;

    // 上部広告用
    private static RelativeLayout bannerTop = null;

    // 下部バナー
    private static RelativeLayout bannerBottom = null;

    // ゲーム終了時に表示されるレクタングル広告
    private static RelativeLayout rectangleBottom = null;

    // ポーズ画面で表示される広告
    private static RelativeLayout rectangleCenter = null;

    // 動画ポップアップ時に表示する広告
    private static RelativeLayout rectanglePopup = null;

    /**
     * アプリ起動時の処理
     * @param act 呼び出し元activity
     */
    public static void doOnCreate(Activity act, FrameLayout mainLayout) {
        Log.v(TAG, "onCreate");
        // The overlay matches its parent in both directions, so the margins computed by the
        // helpers below measure from the full area of mainLayout.
        fullLayout = new RelativeLayout(act);
        fullLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        fullLayout.setContentDescription("advertisingLayout");
        mainLayout.addView(fullLayout);
    }

    public static void setWindowSize(final Activity activity, float WINDOW_W, float WINDOW_H){
        Log.v(TAG, "setWindowSize "+ WINDOW_W+"x"+WINDOW_H);
        // The size is stored before the runnable is posted, so the runnable and the helpers it
        // calls read the new values.
        WINDOW_WIDTH  = WINDOW_W;
        WINDOW_HEIGHT = WINDOW_H;
        // The containers are views and are built on the UI thread. setScene below also posts its
        // work with runOnUiThread, so this creation runs before the scene's visibility changes,
        // whether setWindowSize is called on the UI thread (both run at once, in order) or off it
        // (both are queued in order).
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {

                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                int gameHeight = (int)(WINDOW_HEIGHT / 2.0f) + (int)(5 * metrics.density);
                int rect_pos_y = 80;
                int popup_pos_y = 140;
                gameHeight = (int)(WINDOW_HEIGHT / 2.0f + 10+10);

                // The top banner exists only in layout type A. Every later use of bannerTop
                // repeats this check, because in other layouts the field stays null.
                if( activity.getResources().getString(R.string.Layout_Type).equals( "A" )){
                    // A bottom margin of WINDOW_HEIGHT - 50 leaves a 50-unit strip at the top.
                    // With WINDOW_HEIGHT 800 and a 1920-pixel screen, the margin is 750 / 800 *
                    // 1920 = 1800 px and the strip is 120 px high.
                    bannerTop = SceneManager.createRectLayoutByMargins(activity, HouseAdHelper.getView(activity), 0, 0, 0, (int)(WINDOW_HEIGHT - 50) );
                    fullLayout.addView(bannerTop);
                }
                bannerBottom = BannerManager.getView(activity);
                fullLayout.addView(bannerBottom);

                // The end rectangle sits 10 logical units above the bottom edge. The pause
                // rectangle and popup rectangle start 80 and 140 units from the top, and each
                // helper scales these offsets to pixels.
                rectangleBottom = SceneManager.getDynamicRectangleEndAd(activity,10);
                fullLayout.addView(rectangleBottom);

                rectangleCenter = SceneManager.getDynamicRectangleAd(activity,rect_pos_y);
                fullLayout.addView(rectangleCenter);

                rectanglePopup = SceneManager.getRectangleCenterAd(activity,popup_pos_y);
                fullLayout.addView(rectanglePopup);

            }
        });

        // CLEAR (99) has no dedicated branch, so it takes setScene's default: only bannerBottom is
        // visible, unless ads were bought.
        setScene(activity,GameSceneCode.CLEAR.getValue());
    }

    /**
     * Turns off the genuine ad and hides the bottom banner and all three rectangles. setScene
     * calls it when the remove-ads flag is set. It relies on setWindowSize having created the
     * containers.
     */
    public static void hideAllAds(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                NyokiAdHelper.showGenuineAd(activity,false);
                bannerBottom.setVisibility(View.GONE);
                rectangleBottom.setVisibility(View.GONE);
                rectangleCenter.setVisibility(View.GONE);
                rectanglePopup.setVisibility(View.GONE);
            }
        });
    }

    public static void doOnWindowFocusChanged(Activity act, boolean hasFocus) {
    }

    /**
     * シーンセットメソッド
     * @param scene シーンコード
     */
    public static void setScene(final Activity act, final int scene){
        Log.v(TAG, "setScene:"+scene);
        CheckSplSpfJson.doOnCreate(act);

        // currentScene is updated before the purchase check, so it records the requested scene
        // even when every ad is hidden.
        currentScene = scene;
        // The remove-ads flag is stored in this activity's private preferences under the key named
        // by the remove_ads string resource. A missing key reads as false, so ads are shown.
        SharedPreferences sharedPref = act.getPreferences(Context.MODE_PRIVATE);
        boolean ads_bought = sharedPref.getBoolean(act.getResources().getString(R.string.remove_ads), false);

        // 広告非表示機能
        if (ads_bought)
        {   hideAllAds(act); }
        else
        {

        // Each branch posts one runnable that sets every container's visibility explicitly, so the
        // result never depends on the previous scene. On the title scene, the top banner (layout
        // A, online only) and the bottom banner are shown.
        if(GameSceneCode.SCENE_TITLE.isEquals(scene)) {
            act.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if ( act.getResources().getString(R.string.Layout_Type).equals("A")) {
                        // The top banner is made visible only when isOnline finds a mobile or
                        // Wi-Fi connection. Offline, it keeps whatever visibility it already had.
                        if(isOnline(act))
                            { bannerTop.setVisibility(View.VISIBLE);}
                    }
                    NyokiAdHelper.showGenuineAd(act,false);
                    bannerBottom.setVisibility(View.VISIBLE);
                    rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);
                    rectanglePopup.setVisibility(View.GONE);
                }
            });
        }
        else if(GameSceneCode.SCENE_ENDING.isEquals(scene)) {
            // On the ending scene, the end rectangle replaces the bottom banner, and showGenuineAd
            // gets true; this is the only branch that passes true.
            act.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if ( act.getResources().getString(R.string.Layout_Type).equals("A")) {
                        if(isOnline(act))
                            { bannerTop.setVisibility(View.VISIBLE);}
                    }
                    NyokiAdHelper.showGenuineAd(act,true);
                    bannerBottom.setVisibility(View.GONE);
                    rectangleBottom.setVisibility(View.VISIBLE);
                    rectangleCenter.setVisibility(View.GONE);
                    rectanglePopup.setVisibility(View.GONE);
                }
            });
        }
        else if (GameSceneCode.SCENE_INGAME.isEquals(scene)) {
            // In game, only the bottom banner is shown. The top banner is hidden without any
            // connectivity check.
            act.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if ( act.getResources().getString(R.string.Layout_Type).equals("A")) {
                        bannerTop.setVisibility(View.GONE);
                    }
                    NyokiAdHelper.showGenuineAd(act,false);
                    bannerBottom.setVisibility(View.VISIBLE);
                    rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);
                    rectanglePopup.setVisibility(View.GONE);
                }
            });
        }
        else if(GameSceneCode.SCENE_HELP.isEquals(scene)){
            act.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if ( act.getResources().getString(R.string.Layout_Type).equals("A")) {
                        bannerTop.setVisibility(View.GONE);
                    }
                    NyokiAdHelper.showGenuineAd(act,false);
                    bannerBottom.setVisibility(View.VISIBLE);
                    rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);
                    rectanglePopup.setVisibility(View.GONE);
                }
            });
        }
        else if(GameSceneCode.SCENE_PAUSE.isEquals(scene)){
            // On the pause scene, the bottom banner and the centered pause rectangle are shown
            // together.
            act.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if ( act.getResources().getString(R.string.Layout_Type).equals("A")) {
                        bannerTop.setVisibility(View.GONE);
                    }
                    NyokiAdHelper.showGenuineAd(act,false);
                    bannerBottom.setVisibility(View.VISIBLE);
                    rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.VISIBLE);
                    rectanglePopup.setVisibility(View.GONE);
                }
            });
        }
        else if(GameSceneCode.SCENE_SELECT.isEquals(scene)) {
            act.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if ( act.getResources().getString(R.string.Layout_Type).equals("A")) {
                        bannerTop.setVisibility(View.GONE);
                    }
                    NyokiAdHelper.showGenuineAd(act,false);
                    bannerBottom.setVisibility(View.VISIBLE);
                    rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);
                    rectanglePopup.setVisibility(View.GONE);
                }
            });
        }
        else if(GameSceneCode.VIDEO_POPUP.isEquals(scene)){
            // During the video popup, only the popup rectangle is shown. The bottom banner is
            // hidden here too, as it is in the ending scene.
            act.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if ( act.getResources().getString(R.string.Layout_Type).equals("A")) {
                        bannerTop.setVisibility(View.GONE);
                    }
                    NyokiAdHelper.showGenuineAd(act,false);
                    bannerBottom.setVisibility(View.GONE);
                    rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);
                    rectanglePopup.setVisibility(View.VISIBLE);
                }
            });
        }
        else if(GameSceneCode.SCENE_SHOP.isEquals(scene)){

            act.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if ( act.getResources().getString(R.string.Layout_Type).equals("A")) {
                        bannerTop.setVisibility(View.GONE);
                    }
                    NyokiAdHelper.showGenuineAd(act,false);
                    bannerBottom.setVisibility(View.VISIBLE);
                    rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);
                    rectanglePopup.setVisibility(View.GONE);
                }
            });
        }

          else {
            // Default for SCENE_SELECT_STAGE, CLEAR and any unknown code; the layout is the same
            // as in game.
            act.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if ( act.getResources().getString(R.string.Layout_Type).equals("A")) {
                        bannerTop.setVisibility(View.GONE);
                    }
                    NyokiAdHelper.showGenuineAd(act,false);
                    bannerBottom.setVisibility(View.VISIBLE);
                    rectangleBottom.setVisibility(View.GONE);
                    rectangleCenter.setVisibility(View.GONE);
                    rectanglePopup.setVisibility(View.GONE);
                }
            });
        }

        }
    }

    private static void setNativeBannerVisible(Activity act, int flag){
        if ( act.getResources().getString(R.string.Layout_Type).equals("A")) {
        }
    }

    public static void setNativeBannerVisible(Activity act){

        // banner pattern
        if (act == null) {
            return;
        }
        if ( act.getResources().getString(R.string.Layout_Type).equals("A")) {
        }
    }

    /**
     * Places v inside a box whose margins are given in logical units and scaled to pixels per
     * axis; the inner layout gets the remaining pixel size. The outer wrapper matches its parent,
     * so the margins measure from the overlay's edges.
     */
    protected static RelativeLayout createRectLayoutByMargins(Activity act, View v, int left, int top, int right, int bottom){

        // メトリクスの初期化
        DisplayMetrics metrics = new DisplayMetrics();

        // ウィンドウマネージャーから画面サイズ取得
        ((WindowManager) act.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

        // This only logs a warning. When the margins together exceed the logical size, sizeW or
        // sizeH can become negative.
        if(top + bottom > WINDOW_HEIGHT  || left + right > WINDOW_WIDTH){
            Log.w(TAG,"Your layout is too small, probably will show unexpectedly");
        }
        // Example: WINDOW_WIDTH 320 and widthPixels 1080, with left 10 and right 10, give 10 / 320
        // * 1080 = 33.75, truncated to 33 px on each side, so sizeW is 1080 - 66 = 1014.
        int marginLeft   = (int) (left   / WINDOW_WIDTH  * metrics.widthPixels);
        int marginTop    = (int) (top    / WINDOW_HEIGHT * metrics.heightPixels);
        int marginRight  = (int) (right  / WINDOW_WIDTH  * metrics.widthPixels);
        int marginBottom = (int) (bottom / WINDOW_HEIGHT * metrics.heightPixels);

        /*** margin左、topから, 大きさをこっちでとるver ***/
        int sizeW = metrics.widthPixels  -  marginLeft - marginRight;
        int sizeH = metrics.heightPixels -  marginTop  - marginBottom;


        RelativeLayout mainLayout = new RelativeLayout(act);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(params);


        //adのsubLayoutに対してわりつけるためRelativeLayoutを作成
        RelativeLayout subLayout = new RelativeLayout(act);
        RelativeLayout.LayoutParams subParam = new RelativeLayout.LayoutParams(sizeW,sizeH);

        //margin
        subParam.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        mainLayout.addView(subLayout, subParam);
        subLayout.addView(v);

        return mainLayout;
    }

    // 位置とサイズから配置するver
    protected static RelativeLayout createRectLayoutBySize(Activity act, View v, int x, int y, int width, int height){

        // メトリクスの初期化
        DisplayMetrics metrics = new DisplayMetrics();

        // ウィンドウマネージャーから画面サイズ取得
        ((WindowManager) act.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

        // This only logs a warning. When the box extends past the logical window, the right or
        // bottom margin below becomes negative.
        if((x+width) > WINDOW_WIDTH || (y + height) > WINDOW_HEIGHT){
            Log.w(TAG,"Your layout is too big, out of bounds, probably will show unexpectedly");
        }

        int marginLeft   = (int) (x / WINDOW_WIDTH * metrics.widthPixels);
        int marginTop    = (int) (y / WINDOW_HEIGHT * metrics.heightPixels);
        // The right and bottom margins are what remains of the logical window after the box. For
        // example, x 10 and width 300 on a 320-unit, 1080-pixel width give a left margin of 33, a
        // right margin of (320 - 300 - 10) / 320 * 1080 → 33, and sizeW 1014.
        int marginRight  = (int) ((WINDOW_WIDTH - width - x)  / WINDOW_WIDTH * metrics.widthPixels);
        int marginBottom = (int) ((WINDOW_HEIGHT - height - y) / WINDOW_HEIGHT * metrics.heightPixels);

        /*** margin左、topから, 大きさをこっちでとるver ***/
        int sizeW = metrics.widthPixels  -  marginLeft - marginRight;
        int sizeH = metrics.heightPixels -  marginTop  - marginBottom;


        RelativeLayout mainLayout = new RelativeLayout(act);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(params);


        //adのsubLayoutに対してわりつけるためRelativeLayoutを作成
        RelativeLayout subLayout = new RelativeLayout(act);
        RelativeLayout.LayoutParams subParam = new RelativeLayout.LayoutParams(sizeW,sizeH);

        //margin
        subParam.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        mainLayout.addView(subLayout, subParam);
        subLayout.addView(v);

        return mainLayout;
    }

    /**
     * The shorter overloads fill the missing arguments from the static defaults (icons,
     * titleVisible, titleColor, orientation) and delegate to the seven-argument version.
     */
    protected static View getDynamicIcon(Activity act, String tag, String defaultProject){
        return getDynamicIcon(act, tag, defaultProject, icons, titleVisible, titleColor, orientation);
    }

    protected static View getDynamicIcon(Activity act, String tag, String defaultProject, int count){
        return getDynamicIcon(act, tag, defaultProject, count, titleVisible, titleColor, orientation);
    }

    protected static View getDynamicIcon(Activity act, String tag, String defaultProject, int count, boolean titleFlag){
        return getDynamicIcon(act, tag, defaultProject, count, titleFlag, titleColor, orientation);
    }

    protected static View getDynamicIcon(Activity act, String tag, String defaultProject, int count, boolean titleFlag, int titleColor){
        return getDynamicIcon(act, tag, defaultProject, count, titleFlag, titleColor, orientation);
    }

    protected static View getDynamicIcon(Activity act, String tag, String defaultProject, int _count, boolean titleFlag, int _titleColor, int orientation){
        CheckSplSpfJson.doOnCreate(act);
        String str = CheckSplSpfJson.getValueSpl(tag);

        // The setting "0" is replaced by defaultProject when one is given. Afterwards "N", "I" and
        // every other value all return null, so callers get no view.
        if(str.equalsIgnoreCase("0") && defaultProject != null) { //"0"の場合、既定の値をとる
            str = defaultProject;
        }
        if(str.equalsIgnoreCase("N")){
            return null;
        }
        else if(str.equalsIgnoreCase("I")){
            return null;
        }
        else{
            return null;
        }
    }

    /**
     * Drops the alpha byte and formats six uppercase hex digits. For example, 0xFF000000 gives
     * "#000000" and 0x80FF8800 gives "#FF8800".
     */
    private static String colorToHex(int colorValue) {
        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    protected static RelativeLayout getDynamicRectangleAd(Activity act, int y){

        CheckSplSpfJson.doOnCreate(act);
        String type = CheckSplSpfJson.getRectangleType();
        Log.d("myFive", type);

        DisplayMetrics metrics = new DisplayMetrics();

        ((WindowManager) act.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // The top margin is y logical units scaled to pixels: y 80 with WINDOW_HEIGHT 800 on a
        // 1600-pixel screen gives 160 px. The full-width, wrap-content container centers the
        // rectangle view horizontally through its gravity.
        int marginTop    = (int) (y / WINDOW_HEIGHT * metrics.heightPixels);

        //////////////////// AdgenerationManager ///////
        RelativeLayout mainLayout = new RelativeLayout(act);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = marginTop;

        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainLayout.setLayoutParams(params);
        mainLayout.addView(AdGenerationHelper.getAdRectangleView(act));

        return mainLayout;
    }

    /**
     * Same placement as getDynamicRectangleAd, but it wraps the center rectangle view;
     * setWindowSize uses it for the popup container at y 140.
     */
    protected static RelativeLayout getRectangleCenterAd(Activity act, int y){

        CheckSplSpfJson.doOnCreate(act);
        String type = CheckSplSpfJson.getRectangleType();
        Log.d("myFive", type);

        DisplayMetrics metrics = new DisplayMetrics();

        ((WindowManager) act.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        int marginTop    = (int) (y / WINDOW_HEIGHT * metrics.heightPixels);

        //////////////////// AdgenerationManager ///////
        RelativeLayout mainLayout = new RelativeLayout(act);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = marginTop;

        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainLayout.setLayoutParams(params);
        mainLayout.addView(AdGenerationHelper.getAdRectangleCenter(act));

        return mainLayout;
    }

    protected static RelativeLayout getDynamicRectangleEndAd(Activity act, int y){

        CheckSplSpfJson.doOnCreate(act);
        String type = CheckSplSpfJson.getRectangleEndType();

        DisplayMetrics metrics = new DisplayMetrics();

        ((WindowManager) act.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        int marginBottom    = (int) (y / WINDOW_HEIGHT * metrics.heightPixels);

        RelativeLayout mainLayout = new RelativeLayout(act);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.bottomMargin = marginBottom;
        // The container is anchored to the overlay's bottom edge, with y scaled into a bottom
        // margin. For example, y 10 with WINDOW_HEIGHT 800 on a 1600-pixel screen gives 20 px.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainLayout.setLayoutParams(params);
        mainLayout.addView(AdGenerationHelper.getAdRectangleEndView(act));

        return mainLayout;

    }

    // ネットにつながっているかチェック
    private static boolean isOnline(Activity act) {
        boolean networkFlg = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)act.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only an active network of mobile or Wi-Fi type counts. No active network, or any other
        // type such as Ethernet, returns false.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            int nInfo = info.getType();
            if(nInfo == ConnectivityManager.TYPE_MOBILE
                    || nInfo == ConnectivityManager.TYPE_WIFI) {
                Log.d("myTag","NetworkInfo:" + info.getTypeName());
                networkFlg = true;
            }
        }
        return networkFlg;
    }
}
