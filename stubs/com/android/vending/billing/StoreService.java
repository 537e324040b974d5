// Stand-in for the Play Store app's in-app billing service. It answers unpaid: it owns no purchases,
// and the purchase screen that its buy intent starts ends canceled.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class StoreService extends IInAppBillingService.Stub {
    private final Context context;

    public StoreService(Context context) {
        this.context = context;
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Intent screen = new Intent(context, PurchaseActivity.class);
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
        return b;
    }

    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
        return b;
    }

    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return 8; // ITEM_NOT_OWNED: nothing was bought here
    }
}
