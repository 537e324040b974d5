/*
 * Runs the cocos2d-x game as its Android activity and links the native game side to Java services.
 * onCreate stores the activity, the frame layout and a splash view in static fields, and the
 * static methods below reach the activity through those fields, so they depend on onCreate having
 * run. Lifecycle callbacks are passed on to the advertising, incentive and Play Services managers.
 * Results go back to native code through the native methods: permission answers, purchase
 * completions by item index, and the house-ad popup. Ad removal is a boolean in the activity's
 * private preferences, written by purchase or restore and read before each optional ad.
 */
package jp.brinobex.Carz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinSdk;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;
import com.igaworks.IgawCommon;
import com.tenjin.android.TenjinSDK;

import java.util.List;
import java.util.Locale;

import jp.brinobex.Advertising.AdvertisingManager;
import jp.brinobex.Advertising.CheckSplSpfJson;
import jp.brinobex.Advertising.Providers.FlurryHelper;
import jp.brinobex.Advertising.Providers.NendHelper;
import jp.brinobex.Advertising.SceneManager;
import jp.brinobex.Advertising.SplashAdManager;
import jp.brinobex.GameUtils.Rewards.HintHelper;
import jp.brinobex.GameUtils.Rewards.TwitterRewardHelper;
import jp.brinobex.Incentive.IncentiveManager;
import jp.brinobex.Social.GooglePlayServices.GooglePlayServicesManager;
import jp.brinobex.Social.RateApp;
import jp.brinobex.Social.ShareUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class Carz extends Cocos2dxActivity {
    private static final String TAG = "Carz";

    /**
     * Set in onCreate and read by the static entry points below; it is null until onCreate runs.
     */
    private static FragmentActivity activity = null;
    /**
     * Splash image inflated in onCreate. The first onSceneEnter removes it and sets this field to
     * null.
     */
    private static View splashart = null;
    /**
     * Non-null only while the splash is attached. onSceneEnter checks for null so that it removes
     * the splash only once.
     */
    private static FrameLayout layoutReference = null;
    /**
     * Created by showIndicator and dismissed by hideIndicator. Each show replaces the reference,
     * so a hide reaches only the most recent dialog.
     */
    private static ProgressDialog  pd = null;

    /**
     * Declared here and implemented in the native game code. Java calls them to query window size
     * or to report results to the game.
     */
    public static native float windowSizeX();
    public static native float windowSizeY();
    public static native int continueToGame(boolean iscontinue);
    private static native void buyItemComplete(int itemIndex);
    private static native void requestPermissionsResultExternalStorage(boolean requestPermissionsResult);
    private static native void showHouseAdPopup(boolean isInstalled);


    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        // Stays false for any other request code, and also for an empty result array, which a
        // cancelled prompt can give. The game therefore gets an answer from every callback.
        boolean isPermissionsGranted = false;
        // リクエストコードで判断
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: // パーミッション
                // ユーザーが了承した場合
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isPermissionsGranted = true;
                }
                break;
        }
        Log.d(TAG, "onRequestPermissionsResult："+isPermissionsGranted);
        // Reports the outcome to native code. This callback is the only path that answers a prompt
        // started by requestPermissionExternalStorage.
        requestPermissionsResultExternalStorage(isPermissionsGranted);
    }

    /**
     * Used both when requesting and when matching the result in onRequestPermissionsResult, so the
     * two must stay the same value.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 999;



    /**
     * Reads the current grant state without prompting the user. The static activity field must
     * already be set.
     */
    public static boolean permissionCheckExternalStorage(){


        int permissionCheck = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean result = permissionCheck == PackageManager.PERMISSION_GRANTED;
        Log.d(TAG, "permissionCheckExternalStorage:"+result);

        return result;

    }



    /**
     * Returns true only when a system prompt has just been started, so the game should wait for
     * requestPermissionsResultExternalStorage. It returns false when permission was already
     * granted, and in that case no callback follows.
     */
    public static boolean requestPermissionExternalStorage(){
        Log.d(TAG,"requestPermissionExternalStorage: ... ");
        boolean isPermissionAuthNow = false;
        boolean result = permissionCheckExternalStorage();
        if (result) {
            Log.d(TAG, "requestPermissionExternalStorage:許可 済");
        } else {
            // The request runs asynchronously. The user's answer arrives later in
            // onRequestPermissionsResult with this request code.
            ActivityCompat.requestPermissions(activity,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            Log.d(TAG, "requestPermissionExternalStorage:問い合わせ");
            isPermissionAuthNow = true;
        }
        return isPermissionAuthNow;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate builds the window. The code picks the
        // newest fullscreen no-title theme the API level supports: Material from 21, Holo from 13,
        // and the old light theme below that.
        if(Build.VERSION.SDK_INT >= 21) {
            this.setTheme(android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        } else if(Build.VERSION.SDK_INT >= 13) {
            this.setTheme(android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        } else {
            this.setTheme(android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        }
        // super.onCreate creates mFrameLayout, which the splash and the managers below attach to.
        super.onCreate(savedInstanceState);
        layoutReference = mFrameLayout;
        LayoutInflater inflater = getLayoutInflater();
        splashart =  inflater.inflate(R.layout.splash, null);
        // The splash covers the game view until onSceneEnter removes it.
        layoutReference.addView(splashart);

        // Published before the SDK setup and manager calls below, since they read it.
        activity = this;

        //igawworks
        IgawCommon.autoSessionTracking( this.getApplication() );


        //admob AppIDの登録
        MobileAds.initialize(this, activity.getResources().getString(R.string.Admob_AppID));

        //AppLovin Init
        AppLovinSdk.initializeSdk(getApplicationContext());

        // Both Unity flags are reset to false on every create, so values from an earlier run are
        // cleared.
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPref.edit();

        //Unity　Tagを初期化する
        editor1.putBoolean(activity.getResources().getString(R.string.Unity_VideoTag), false);
        editor1.putBoolean(activity.getResources().getString(R.string.Unity_InterstitialTag), false);

        // Commit the edits!
        editor1.commit();

        // 初期化処理
        AdvertisingManager.doOnCreate(activity, mFrameLayout);
        IncentiveManager.doOnCreate(activity, mFrameLayout);
        GooglePlayServicesManager.doOnCreate(activity);

        //ボタンで音量変えるやーつ
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Counts online calls in the NewsPopUp preferences and chooses a startup ad from the remote
     * news type. The thresholds compare the count read before the increment. Example: the first
     * call reads 0 and stores 1. Type 1 therefore shows from the fourth online call (read 3), and
     * type 3 from the third (read 2).
     */
    public static void checkShowHouseAdPopUp(){

        // Offline calls show nothing and leave the counter unchanged.
        if(isOnline(activity)){
            Log.d("myTag","online");
            SharedPreferences spfs = activity.getSharedPreferences("NewsPopUp", activity.MODE_PRIVATE);
            int launchCount = 0;
            // A type other than 1, 2 or 3 only increments the counter.
            String type = CheckSplSpfJson.getNewsType();
            Log.d("myTag ", type);

            launchCount = spfs.getInt("LaunchCount", launchCount);

            if (type.equals("1")) {
                if (launchCount >= 3) {
                    NendHelper.showStartupAd(activity);
                }
            }
            else if (type.equals("2")) {
                //無感広告
            }
            else if (type.equals("3")) {

                SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
                 //広告削除されたかのチェック
                boolean isRemoveAd = sharedPref.getBoolean(activity.getResources().getString(R.string.remove_ads), false);

                // The house ad needs at least two earlier counted calls and ads must not have been
                // removed.
                if(launchCount >= 2 && !(isRemoveAd)) {
                    Log.d("myTag","enter houseAd");
                    boolean isInstalled = appInstalledOrNot("jp.example.Twins");
                    // For a Japanese UI this check replaces the first result; it does not combine
                    // with it. Only the second package then decides.
                    if(isJapaneseLanguage(activity))  isInstalled = appInstalledOrNot("jp.co.goodia.ChildQuiz");

                    if(!(isInstalled)) {
                        Log.d("myTag","show");
                        // The popup is requested only when the promoted package is absent.
                        showHouseAdPopup(true);
                    }
                }
            }

            // The increment comes after the checks, so each call's thresholds see only the calls
            // before it.
            SharedPreferences.Editor editor = spfs.edit();
            if (null != editor) {
                editor.putInt("LaunchCount", launchCount + 1);
                editor.commit();
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and that exception
     * becomes false.
     */
    static boolean appInstalledOrNot(String uri) {
        PackageManager pm = getContext().getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Advertising is told about every focus change after the framework handles it.
        AdvertisingManager.doOnWindowFocusChanged(activity, hasFocus);
    }

    @Override
    protected void onStart() {
        super.onStart();

        AdvertisingManager.doOnStart(activity);
        GooglePlayServicesManager.doOnStart(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AdvertisingManager.doOnResume(activity);
        IncentiveManager.doOnResume(activity);

        //TENJIN
        TenjinSDK tenjin = TenjinSDK.getInstance(this, activity.getResources().getString(R.string.Tenjin_Key));
        // Connects on every resume, not only on the first start.
        tenjin.connect();
    }

    @Override
    protected void onPause() {
        // Managers pause before super.onPause. This reverses onResume, where super runs first.
        AdvertisingManager.doOnPause(activity);
        IncentiveManager.doOnPause(activity);
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Same ordering as onPause: managers stop before the framework stop.
        AdvertisingManager.doOnStop(activity);
        GooglePlayServicesManager.doOnStop(activity);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AdvertisingManager.doOnDestroy(activity);
        GooglePlayServicesManager.doOnDestroy(activity);

        super.onDestroy();

        // Called last, after the managers and super have shut down.
        Cocos2dxHelper.terminateProcess();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest one and not
        // the launch intent.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. What the back key does is left entirely to
        // AdvertisingManager.
        AdvertisingManager.doOnBackPressed(activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
        // Every result goes to each helper whatever its request code. The purchase branch below
        // acts only on the IAP code.
        super.onActivityResult(requestCode, resultCode, intent);

        //GooglePlayService用のコールバック
        GooglePlayServicesManager.doOnActivityResult(requestCode, resultCode, intent);
        //ヒント
        HintHelper.onActivityResult(requestCode, resultCode, intent);

        //twitter OAuth
        TwitterRewardHelper.onActivityResult(requestCode, resultCode, intent);



        // Purchase data arrives as JSON under INAPP_PURCHASE_DATA. It is parsed only when
        // resultCode is RESULT_OK.
        if (requestCode == activity.getResources().getInteger(R.integer.IAP_Request_Code)) {
            int responseCode = intent.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = intent.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = intent.getStringExtra("INAPP_DATA_SIGNATURE");

            if (resultCode == Activity.RESULT_OK) {
                try {
                    // productId selects the item. purchaseToken is used to consume coin packs, and
                    // in Play billing a consumed item can be bought again.
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    String token = jo.getString("purchaseToken");

                    // No-ads is kept rather than consumed: it is stored as remove_ads and reported
                    // as index 1. Coin packs of 5, 15, 30, 50 and 120 are consumed and reported as
                    // 2 through 6 in that order. An unknown productId does nothing.
                    if(sku.equals(getResources().getString(R.string.Item_No_Ads))){
                        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putBoolean(getString(R.string.remove_ads), true);
                        editor.commit();
                        //購入完了の報告
                        buyItemComplete(1);
                    } else if (sku.equals(getResources().getString(R.string.Item_5Coin))) {
                        //消費アイテム発行
                        GooglePlayServicesManager.consumePurchase(token);
                        //Coinのプレゼント
                        buyItemComplete(2);
                    } else if (sku.equals(getResources().getString(R.string.Item_15Coin))) {
                        //消費アイテム発行
                        GooglePlayServicesManager.consumePurchase(token);
                        //Coinのプレゼント
                        buyItemComplete(3);
                    } else if (sku.equals(getResources().getString(R.string.Item_30Coin))) {
                        //消費アイテム発行
                        GooglePlayServicesManager.consumePurchase(token);
                        //Coinのプレゼント
                        buyItemComplete(4);
                    } else if (sku.equals(getResources().getString(R.string.Item_50Coin))) {
                        //消費アイテム発行
                        GooglePlayServicesManager.consumePurchase(token);
                        //Coinのプレゼント
                        buyItemComplete(5);
                    } else if (sku.equals(getResources().getString(R.string.Item_120Coin))) {
                        //消費アイテム発行
                        GooglePlayServicesManager.consumePurchase(token);
                        //Coinのプレゼント
                        buyItemComplete(6);
                    }



                } catch (JSONException e) {
                    // The error is logged and the purchase dropped, so the game receives no
                    // buyItemComplete.
                    Log.v("IAP", "Failed to parse purchase data.");
                    e.printStackTrace();
                }
            }
        }

    }

    public static void hideAllAds() {
        SceneManager.hideAllAds(activity);
    }

    public static void buyItem(String itemID){
        GooglePlayServicesManager.buyItem(itemID);
    }

    //購入＋リストア
    public static void restoreItem() {
        // Restore only reports index 1, the no-ads item. A false result changes nothing.
        boolean isPremium = GooglePlayServicesManager.restoreItem();
        if(isPremium){
            //広告、ランキング広告が表示されなくなったタグを記録する
            SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(activity.getString(R.string.remove_ads), true);
            editor.commit();
            //購入完了の報告
            buyItemComplete(1);
        }
    }

    /**
     * タイトルからアプリ名を取得する.
     *
     * @return アプリ名
     */
    private String getAppName(final String title) {
        // Returns the text between the first 「 and the next 」. For example, "新作「Foo」登場" gives
        // "Foo".
        return title.split("「")[1].split("」")[0];
    }


    /**
     * Checks every installed application for an exact package-name match. A null scheme gives
     * false.
     */
    private boolean checkInstalled(String scheme) {
        boolean installed = false;
        PackageManager pm = getPackageManager();
        List<ApplicationInfo> infos = pm.getInstalledApplications(0);

        for (ApplicationInfo ai : infos) {
            String packageName = ai.packageName;
            if (scheme != null && scheme.equals(packageName)) {
                installed = true;
                break;
            }
        }
        return installed;
    }

    /**
     * Static form for the game side; it uses the stored activity.
     */
    public static boolean getIsConnected() {
        return isOnline(activity);
    }

    public boolean isOnline() {
        return isOnline(this);
    }

    /**
     * Only mobile and Wi-Fi count as online. No active network, or any other network type, gives
     * false.
     */
    public static boolean isOnline(FragmentActivity activity) {
        boolean isOnline = false;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        if (info != null) {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_WIFI:
                    Log.d("myTag","NetworkInfo:"  + info.getTypeName());
                    isOnline = true;
                    break;
                default:
                    break;
            }
        }
        return isOnline;
    }

    /**
     * YES logs an event named after the app found in the title, then opens url with an ACTION_VIEW
     * intent. NO only closes the dialog.
     */
    private void createRecomDialog(final String title, final String url) {
        final AlertDialog.Builder adb = new AlertDialog.Builder(this);
        // Locale.JAPAN is ja_JP, so a default locale of plain "ja" gets the English wording.
        if (Locale.getDefault().equals(Locale.JAPAN)) {
            adb.setTitle("お知らせ");
            adb.setMessage(title);
            adb.setPositiveButton("はい", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    FlurryAgent.logEvent(String.format("POPUP_TAP_YES:%s", getAppName(title)));
                    final Uri uri = Uri.parse(url);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            adb.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                }
            });
        } else {
            adb.setTitle("Hot News!");
            adb.setMessage(title);
            adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    FlurryAgent.logEvent(String.format("POPUP_TAP_YES:%s", getAppName(title)));
                    final Uri uri = Uri.parse(url);
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                }
            });
        }
        AlertDialog ad = adb.create();
        ad.show();
    }



    // バイブレーションは無効
    public static void vibrate() {
    }

    public static void setWindowSize(float width, float height) {
        SceneManager.setWindowSize(activity, width, height);
    }

    /**
     * Splash removal runs only on the first call after onCreate, because the UI runnable sets
     * layoutReference to null. setScene runs at once on the calling thread, so it can happen
     * before the splash is removed.
     */
    public static void onSceneEnter(int scene) {

        //splashの消去

        if (layoutReference != null) {
            // removeView has to run on the UI thread, so it is posted there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layoutReference.removeView(splashart);
                    splashart = null;
                    layoutReference = null;
                }
            });
        }

        SceneManager.setScene(activity, scene);
    }

    public static void launchWebView(final String path) {
        ShareUtils.launchUrl(activity, path);
    }

    public static void launchTwitterWithMessage(final String msg) {
        ShareUtils.launchTwitterWithMessage(activity, msg);
    }

    public static void launchTwitterWithImage(final String msg, final String filePath) {
        ShareUtils.launchTwitterWithImage(activity, msg, filePath);
    }


    public static void reportFlurryWithGameCount(final int count) {
        FlurryHelper.reportFlurryWithGameCount(count);
    }

    public static void reportFlurryWithEvent(final String eventName) {
        FlurryHelper.reportFlurryWithEvent(eventName);
    }

    public static void rankingShowLeaderBoard(final int rankingID) {
        GooglePlayServicesManager.showWorldLeaderboard(activity);
    }

    public static void rankingReportScore(final long score, final int rankingID) {
        GooglePlayServicesManager.pushAcomplishements(activity, score, rankingID);
    }

    //ランキング広告の表示
    public static void showOptionalAdRank() {

        //広告削除されたかのチェック
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        // Set by a no-ads purchase or restore. When it is set, no ad is shown and no listener is
        // created.
        boolean isRemoveAd = sharedPref.getBoolean(activity.getResources().getString(R.string.remove_ads), false);

        if(!(isRemoveAd))
        {
            // When the ad closes, the native banner is made visible again.
            final SplashAdManager.SplashAdListener adListener = new SplashAdManager.SplashAdListener() {
                @Override
                public void onClose(){
                    Log.d(TAG,"showOptionalAdRank ... onClose");
                    SceneManager.setNativeBannerVisible(activity);
                }
            };
            SplashAdManager.showOptionalAdRank(activity, adListener);
        }
    }

    //オプション広告の表示
    public static void showOptionalAd(int nextScene) {
        //広告削除されたかのチェック
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        // Same ad-removal gate as showOptionalAdRank. nextScene is passed on to SplashAdManager.
        boolean isRemoveAd = sharedPref.getBoolean(activity.getResources().getString(R.string.remove_ads), false);

        if(!(isRemoveAd))
        {
            final SplashAdManager.SplashAdListener adListener = new SplashAdManager.SplashAdListener() {
                @Override
                public void onClose(){
                    Log.d(TAG,"showOptionalAd ... onClose");
                    SceneManager.setNativeBannerVisible(activity);
                }
            };
            SplashAdManager.showOptionalAd(activity, nextScene, adListener);
        }
    }





    //i-mobile広告の表示
    public static void showIMobileOptionalAd() {

        //広告削除されたかのチェック
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        // Same ad-removal gate. When the i-mobile ad closes, the banner is restored.
        boolean isRemoveAd = sharedPref.getBoolean(activity.getResources().getString(R.string.remove_ads), false);

        if(!(isRemoveAd))
        {
            final SplashAdManager.SplashAdListener adListener = new SplashAdManager.SplashAdListener() {
                @Override
                public void onClose(){
                    Log.d(TAG,"showIMobileOptionalAd ... onClose");
                    SceneManager.setNativeBannerVisible(activity);
                }
            };
            SplashAdManager.showIMobileOptionalAd(activity, adListener);
        }
    }

    public static void showReviewPopup() {
        RateApp.showRateDialog(activity);
    }
    public static void showReview() {
        RateApp.rate(activity);
    }

    /**
     * Compares only the language code of the resources' locale, so ja_JP and plain ja both count.
     * This differs from the Locale.JAPAN check in createRecomDialog.
     */
    public static boolean isJapaneseLanguage(Activity activity) {
        Locale locale = activity.getResources().getConfiguration().locale;
        String language = locale.getLanguage();

        if (language.equals("ja")) {
            Log.d(TAG, "日本語");
            return true;
        } else {
            return false;
        }
    }

    public static void showIndicator() {
        // Each call builds a new spinner dialog on the UI thread and overwrites pd.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        pd = new ProgressDialog(activity);
        pd.setMessage("処理中...");
        // プログレスダイアログのスタイルを指定（マラソンタイプ）
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
            }
        });
    }



    public static void hideIndicator() {
        // Runs on the UI thread. A call made before any showIndicator finds pd null and does
        // nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        if (pd != null) {
            pd.dismiss();
        }
            }
        });
    }


    public static void showHintAlert(String videoID, int stageCount) {
        HintHelper.showHintAlert(activity, videoID, stageCount);
    }

    public static void oauthLaunchTwitterWithMessage(final String msg) {
        TwitterRewardHelper.launchTwitter(activity, msg);
    }

    public static void oauthLaunchTwitterWithImage(final String msg, final String filePath) {
        TwitterRewardHelper.launchTwitter(activity, msg, filePath);
    }

}
