/*
 * Wraps the AdMob rewarded video ad behind static methods. doOnCreate stores the activity and
 * starts a load. The SDK listener keeps the load and reward state in static flags, and showVideoAd
 * plays the ad on the UI thread only after a load has succeeded. When the ad closes, the
 * registered listener gets one notification saying whether a reward arrived, and a new load starts
 * at once.
 */
package jp.brinobex.Incentive;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.EventListener;

import jp.brinobex.Carz.R;

public class AdmobVideoHelper {
	private final static String TAG = AdmobVideoHelper.class.getSimpleName();

	/**
	 * Set by doOnCreate and used by loadAdMob and showVideoAd, so doOnCreate must run before
	 * either.
	 */
	private static Activity _activity = null;

	private static RewardedVideoAd mRewardedVideoAd;
	/**
	 * Set by onRewarded and read when the ad closes; showVideoAd clears it so a reward from an
	 * earlier playback does not carry over.
	 */
	private static boolean isRewarded = false;
	/**
	 * Cleared by showVideoAd and by the video-start callback, and set by the first notification,
	 * so each playback reaches the listener at most once.
	 */
	private static boolean isNotify = false;

	/**
	 * True between a successful load and the next notification or failed load; canShow returns it.
	 */
	private static boolean isLoad = false;

	public static void setAdmobVideoHelperListener( AdmobVideoHelperListener listener ){
		_localListener = listener;
	}

	public static AdmobVideoHelperListener getAdmobVideoHelperListener(){
		return _localListener;
	}

	// ローカルのリスナー(コールバック用)
	private static AdmobVideoHelperListener _localListener = null;
	public interface AdmobVideoHelperListener extends EventListener {
		public void onVideoCompleted( boolean isCompleted );
	}

	/**
	 * The isNotify guard lets only the first call per playback through; later calls are logged and
	 * dropped.
	 */
	private static void onVideoCompleted( boolean isCompleted ){
		Log.v( TAG, "onVideoCompleted ... isNotify:" + isNotify + ", result:" + isCompleted );
		if( !isNotify ) {
			Log.d( TAG, "enter" );
			isNotify = true;

			AdmobVideoHelperListener localListener = getAdmobVideoHelperListener();
			if (localListener != null) {
				localListener.onVideoCompleted(isCompleted);

				isLoad = false;
			}
		}
	}


	public static void doOnCreate(Activity activity){
		_activity = activity;
		loadAdMob();
	}
	public static void loadAdMob(){
		String mediaID = _activity.getResources().getString(R.string.Admob_Video);
		Log.d( TAG, "onReceive" );
		// Use an activity context to get the rewarded video instance.
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(_activity);
		mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
			@Override
			public void onRewardedVideoAdLoaded() {
				Log.d(TAG, "success");
				isLoad = true;
			}

			@Override
			public void onRewardedVideoAdClosed() {
				Log.d(TAG, "onClose");
				// Reports the reward state gathered by onRewarded, then starts loading the next ad
				// so one can be ready for the next show.
				onVideoCompleted( isRewarded );
				loadAdMob();
			}

			@Override
			public void onRewarded(RewardItem rewardItem) {
				Log.d(TAG, "onComplete");
				isRewarded = true;
			}

			@Override
			public void onRewardedVideoAdLeftApplication() {
				Log.d(TAG, "leftApplication");
			}

			@Override
			public void onRewardedVideoAdFailedToLoad(int i) {
				Log.d(TAG, "onFaild");
				isLoad = false;
				// Issues a fresh load request immediately after a failure.
				loadAdMob();
			}

			@Override
			public void onRewardedVideoAdOpened() {
			}

			@Override
			public void onRewardedVideoStarted() {
				Log.d(TAG, "onLoadStart");
				isNotify = false;
			}
		});

		// AdRequest の生成
		AdRequest adRequest = new AdRequest.Builder().build();
		// ロード開始
		mRewardedVideoAd.loadAd(mediaID, adRequest);
	}

	/**
	 * 動画広告を表示
	 * @return true:表示 false:表示しない(未ロード)
     */
	public static boolean showVideoAd()
	{
		boolean result = false;
		Log.v( TAG, "showVideoAd(canshow : " + isLoad + ")" );
		isRewarded = false;
		isNotify = false;
		// 広告画面を表示
		if (isLoad) {
			Log.v(TAG, "show");
			_activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mRewardedVideoAd.show();
				}
			});
			result = true;
		}
		return result;
	}

	public static boolean canShow()
	{
		return isLoad;
	}
}
