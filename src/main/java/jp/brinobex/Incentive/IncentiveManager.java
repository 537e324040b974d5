/*
 * Chooses between the Unity Ads and AdMob video helpers for rewarded videos and forwards their
 * completion to native code. The choice rests on a boolean in the activity's private preferences
 * keyed by the Unity_VideoTag string. A false or absent value picks Unity, and true picks AdMob.
 * UnityVideoHelper stores true after the Unity video placement finishes. showVideoAdStir and
 * isEnableShowVideoAdStir use the activity stored by doOnCreate, so doOnCreate must run first.
 */
package jp.brinobex.Incentive;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.FrameLayout;

import jp.brinobex.Advertising.CheckSplSpfJson;
import jp.brinobex.Carz.R;

/**
 * インセンティブ広告を制御するクラス
 */
public class IncentiveManager {
	private static Activity _activity = null;

	private static final String ADSTIR_VIDEO = "S";
	private static final String ADGENERATION_VIDEO = "AG";
	private static final String ADMOB_VIDEO = "AM";

	private static final String TAG = "IncentiveManager";

	/**
	 * 初期化
	 * @param activity Activity
     */
	public static void doOnCreate( Activity activity, FrameLayout mainLayout ){
		_activity = activity;

		// 各広告のSDKの設定
		String videoType = CheckSplSpfJson.getVideoType();

		Log.v(TAG, "doOnResume()" + videoType );

		// These are the activity's own preferences, the same store UnityVideoHelper writes through
		// the activity passed on below.
		SharedPreferences sharedPref = _activity.getPreferences( Context.MODE_PRIVATE );

		// A missing key reads as false, so a first launch initializes Unity; only the chosen SDK
		// is set up here.
		boolean flag = sharedPref.getBoolean( _activity.getResources().getString( R.string.Unity_VideoTag ), false );
		if( flag == false ){
			UnityVideoHelper.doOnCreate( activity );
		}else {
			AdmobVideoHelper.doOnCreate(activity);
		}
	}

	/**
	 * onResume
	 * @param activity Activity
     */
	public static void doOnResume( Activity activity )
	{
		Log.v(TAG, "doOnResume()");

		CheckSplSpfJson.getVideoType();
	}

	/**
	 * onPause
	 * @param activity Activity
     */
	public static void doOnPause( Activity activity )
	{
		Log.v( TAG, "doOnPause()" );

		String videoType = CheckSplSpfJson.getVideoType();

		if( videoType.compareToIgnoreCase( ADSTIR_VIDEO ) == 0 )
		{
		}
	}

	/**
	 * 動画広告を表示
	 * @return true:表示 false:表示しない(未ロード)
     */
	public static boolean showVideoAdStir()
	{
		// Both branches overwrite this, since the flag is either false or true; the result is
		// false whenever the chosen helper has nothing loaded.
		boolean result = true;

		SharedPreferences sharedPref = _activity.getPreferences( Context.MODE_PRIVATE );

		boolean flag = sharedPref.getBoolean( _activity.getResources().getString(R.string.Unity_VideoTag), false );
		if( flag == false ) {
			// Each show registers a fresh listener that replaces the previous one, so completion
			// is forwarded to the native side through videoAdCompleted.
			UnityVideoHelper.UnityVideoHelperListener listener = new UnityVideoHelper.UnityVideoHelperListener() {
				public void onVideoCompleted( boolean isCompleted ) {
					Log.d( TAG, "Unity onVideoCompleted:" + isCompleted );
					videoAdCompleted( isCompleted );
				}
			};
			UnityVideoHelper.setUnityVideoHelperListener(listener);
			result = UnityVideoHelper.showVideoAd();

		}else if( flag == true ){
			AdmobVideoHelper.AdmobVideoHelperListener admobListener = new AdmobVideoHelper.AdmobVideoHelperListener() {
				public void onVideoCompleted(boolean isCompleted) {
					Log.d(TAG, "Admob onVideoCompleted:" + isCompleted);
					videoAdCompleted( isCompleted );
				}
			};
			AdmobVideoHelper.setAdmobVideoHelperListener(admobListener);
			result = AdmobVideoHelper.showVideoAd();

		}
		return result;
	}

	public static boolean isEnableShowVideoAdStir()
	{
		boolean result = true;

		SharedPreferences sharedPref = _activity.getPreferences( Context.MODE_PRIVATE );
		boolean flag = sharedPref.getBoolean( _activity.getResources().getString( R.string.Unity_VideoTag ), false );


		// Reads the same preference flag as showVideoAdStir, so this check and a following show
		// ask the same SDK.
		if( flag == false ) {
			Log.v(TAG, "Unity" );
			Log.v(TAG, "Unity " + UnityVideoHelper.canShow() );
			result = UnityVideoHelper.canShow();
		}else if( flag == true ){
			Log.v(TAG, "Admob" );
			Log.v(TAG, "Admob " + AdmobVideoHelper.canShow() );
			result = AdmobVideoHelper.canShow();
		}
		return result;
	}

	/**
	 * インセンティブ広告の広告方法取得
	 * @return "S":STIR, "AG":Generation
     */
	public static String getIncentiveVideoAdType(){
		return CheckSplSpfJson.getVideoType();
	}

	/**
	 * 対象言語が日本語か判定
	 * @param activity Activity
	 * @return true:日本語
     */
	public static boolean isJapaneseLanguage( Activity activity )
	{
		boolean result = false;

		// Only the language code is compared, so any Japanese locale, for example ja_JP, matches
		// whatever its region.
		String language = activity.getResources().getConfiguration().locale.getLanguage();
		if( language.equals("ja") )
		{
			result = true;
			Log.d( TAG, "日本語" );
		}
		return result;
	}

	/**
	 * ネイティブ側に広告完了を通知
	 * @param isCompleted 広告完了したか
     */
	private static native void videoAdCompleted( boolean isCompleted );

}
