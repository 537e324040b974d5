/*
 * Holds one activity's in-app billing and Play Games state in static fields. doOnCreate binds the
 * billing service and builds the Games API client, and start, stop and destroy connect, disconnect
 * and unbind them. buyItem, consumePurchase and restoreItem go through the bound service, and the
 * leaderboard methods go through the client. All of them therefore need doOnCreate to have run
 * first, and the billing calls also need the service to be connected.
 */
package jp.brinobex.Social.GooglePlayServices;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import jp.brinobex.Carz.R;

/**
 * アプリ内課金(In-app Billing v3)とリーダーボード(Google Play Games)
 */
public class GooglePlayServicesManager {
	private static final String TAG = "GooglePlayServicesManager";
	private static final int REQUEST_LEADERBOARD = 9004;

	/**
	 * Kept for the billing calls, which take no activity but need the package name and an activity
	 * to start the purchase screen.
	 */
	private static FragmentActivity _activity = null;
	private static IInAppBillingService mService = null;
	private static GoogleApiClient mGoogleApiClient = null;

	/**
	 * Binding is asynchronous: mService is set only when this callback runs, and it goes back to
	 * null if the service disconnects.
	 */
	private static final ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = IInAppBillingService.Stub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}
	};

	public static void doOnCreate(FragmentActivity activity) {
		_activity = activity;
		// 課金サービスに接続
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// Setting the package makes the intent explicit, which bindService requires, and limits
		// the bind to the Play Store app.
		serviceIntent.setPackage("com.android.vending");
		activity.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);

		mGoogleApiClient = new GoogleApiClient.Builder(activity).addApi(Games.API).build();
	}

	public static void doOnStart(FragmentActivity activity) {
		// Connecting on start and disconnecting on stop ties the Games connection to the activity
		// being visible.
		mGoogleApiClient.connect();
	}

	public static void doOnStop(FragmentActivity activity) {
		mGoogleApiClient.disconnect();
	}

	public static void doOnDestroy(FragmentActivity activity) {
		if (mService != null) {
			activity.unbindService(mServiceConn);
		}
	}

	// 購入結果はCarz.onActivityResultが読む
	public static void doOnActivityResult(int requestCode, int resultCode, Intent intent) {
		Log.v(TAG, "doOnActivityResult:" + requestCode + " " + resultCode);
	}

	public static void buyItem(String itemID) {
		try {
			// The arguments are API version 3, this app's package, the product ID, the "inapp"
			// type and an empty developer payload.
			Bundle buyIntentBundle = mService.getBuyIntent(3, _activity.getPackageName(), itemID, "inapp", "");
			// Any response code other than 0 ends the method without showing a purchase screen.
			if (buyIntentBundle.getInt("RESPONSE_CODE") == 0) {
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				// The result returns to the activity's onActivityResult under the IAP_Request_Code
				// resource value. The trailing zeros add no intent flags.
				_activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
						_activity.getResources().getInteger(R.integer.IAP_Request_Code), new Intent(), 0, 0, 0);
			}
		} catch (RemoteException | IntentSender.SendIntentException e) {
			e.printStackTrace();
		}
	}

	// 消費アイテム(Coin)の消費
	public static void consumePurchase(String token) {
		try {
			// Consuming the purchase token lets the same consumable item be bought again. The
			// response code is only logged.
			int response = mService.consumePurchase(3, _activity.getPackageName(), token);
			Log.d(TAG, "consumePurchase:" + response);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// 広告削除を購入済みか
	public static boolean restoreItem() {
		try {
			// A null continuation token asks for the first page of owned inapp items.
			Bundle ownedItems = mService.getPurchases(3, _activity.getPackageName(), "inapp", null);
			// Checks ownership by product ID: true only when the Item_No_Ads string is in the
			// returned item list.
			return ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").contains(_activity.getString(R.string.Item_No_Ads));
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void showWorldLeaderboard(FragmentActivity activity) {
		// Opens the list of all leaderboards rather than a single board.
		activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient), REQUEST_LEADERBOARD);
	}

	public static void pushAcomplishements(FragmentActivity activity, long score, int rankingID) {
		// rankingID indexes the Leaderboard_IDs array resource, so 0 submits the score to the
		// first listed leaderboard.
		String leaderboardId = activity.getResources().getStringArray(R.array.Leaderboard_IDs)[rankingID];
		Games.Leaderboards.submitScore(mGoogleApiClient, leaderboardId, score);
	}
}
