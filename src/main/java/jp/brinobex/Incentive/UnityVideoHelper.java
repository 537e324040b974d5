/*
 * Wraps Unity Ads video playback behind static methods and switches later loads to AdMob once a
 * Unity placement finishes. doOnCreate stores the activity and initializes the SDK with a
 * listener. showVideoAd plays the Unity_VideoTag placement on the UI thread when the SDK reports
 * ready. On finish, the registered listener is told once per playback, and a boolean keyed by the
 * finished placement's name is stored as true in the activity's preferences. IncentiveManager
 * reads that value to pick AdMob from then on, and for the video placement AdMob is also
 * initialized immediately.
 */
package jp.brinobex.Incentive;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.EventListener;

import jp.brinobex.Carz.R;

public class UnityVideoHelper {
	private final static String TAG = UnityVideoHelper.class.getSimpleName();

	private static Activity _activity = null;

	private static boolean isRewarded = false;
	/**
	 * Cleared by showVideoAd and set by the first notification, so repeated finish callbacks for
	 * one playback reach the listener no more than once.
	 */
	private static boolean isNotify = false;

	public static void setUnityVideoHelperListener( UnityVideoHelperListener listener ){
		_localListener = listener;
	}

	public static UnityVideoHelperListener getUnityVideoHelperListener(){
		return _localListener;
	}

	// ローカルのリスナー(コールバック用)
	private static UnityVideoHelperListener _localListener = null;
	public interface UnityVideoHelperListener extends EventListener {
		public void onVideoCompleted( boolean isCompleted );
	}

	private static void onVideoCompleted( boolean isCompleted ){
		Log.v( TAG, "onVideoCompleted ... isNotify:" + isNotify + ", result:" + isCompleted );
		if( !isNotify ) {
			Log.d( TAG, "enter" );
			isNotify = true;

			UnityVideoHelperListener localListener = getUnityVideoHelperListener();
			if (localListener != null) {
				localListener.onVideoCompleted(isCompleted);
			}
		}
	}


	public static void doOnCreate(Activity activity){
		_activity = activity;
		loadUnity();
	}
	public static void loadUnity(){
		// The Unity_AppID resource is passed to initialize as the game ID.
		String mediaID = _activity.getResources().getString(R.string.Unity_AppID);
		Log.d( TAG, "onReceive" );

		UnityAds.initialize( _activity, mediaID, new IUnityAdsListener() {
			// 広告呼び出しの準備ができた時に通知
			@Override
			public void onUnityAdsReady(String placementId) {
				Log.d(TAG, "success " + placementId );
			}

			// 動画再生開始した時に通知
			@Override
			public void onUnityAdsStart(String placementId) {
				Log.d(TAG, "start " + placementId );
			}

			// 動画再生完了後に終了して通知
			@Override
			public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
				Log.d(TAG, "finish " + placementId + "with state " + finishState );
				// The value is set before notifying, so the listener receives true here whatever
				// finishState holds.
				isRewarded = true;
				onVideoCompleted( isRewarded );

				// Only the two known placement names change the stored preferences; any other
				// placement ID leaves them as they were.
				if( placementId.equals(_activity.getResources().getString( R.string.Unity_VideoTag ))) {
					loadAdmobVideo();
				}
				else if( placementId.equals(_activity.getResources().getString( R.string.Unity_InterstitialTag ))){
					loadAdmobInterstitial();
				}
			}

			// 動画広告エラーの発生時に通知
			@Override
			public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
				Log.d(TAG, "error " + error + " " + message );

				if( error.equals(_activity.getResources().getString( R.string.Unity_VideoTag ))) {
					loadAdmobVideo();
				}else if( error.equals(_activity.getResources().getString( R.string.Unity_InterstitialTag ))){
					loadAdmobInterstitial();
				}
			}
		});
	}

	public static boolean showVideoAd()
	{
		boolean result = false;
		Log.v( TAG, "showVideoAd(canshow : " + UnityAds.isReady() );
		isNotify = false;
		isRewarded = false;
		// 広告画面を表示
		if (UnityAds.isReady()) {
			Log.v(TAG, "show");
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// This always shows the video placement, the same name that loadAdmobVideo
					// uses as its preference key.
					UnityAds.show( _activity, _activity.getResources().getString(R.string.Unity_VideoTag));
				}
			});
			result = true;
		}
		return result;
	}

	public static boolean canShow()
	{
		// Readiness comes from the SDK itself, not from a local flag as in AdmobVideoHelper.
		return UnityAds.isReady();
	}

	/**
	 * Starts AdMob preloading with the same activity. commit writes synchronously, so the next
	 * IncentiveManager lookup already chooses AdMob.
	 */
	static void loadAdmobVideo(){
		// PreLoadのAdmob開始
		AdmobVideoHelper.doOnCreate( _activity );

		// 次はAdmobからロードさせる
		SharedPreferences sharedPref = _activity.getPreferences( Context.MODE_PRIVATE );
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean( _activity.getResources().getString( R.string.Unity_VideoTag ), true );
		editor.commit();
	}

	/**
	 * Only records the flag under the interstitial key; nothing is loaded here.
	 */
	static void loadAdmobInterstitial(){

		// 次はAdmobからロードさせる

		SharedPreferences sharedPref = _activity.getPreferences( Context.MODE_PRIVATE );
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean( _activity.getResources().getString( R.string.Unity_InterstitialTag ), true );
		editor.commit();
	}


}
