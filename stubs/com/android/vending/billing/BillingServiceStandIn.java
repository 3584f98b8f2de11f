/*
 * Stand-in for Google Play's billing service (a phone's part; a billing service is not rebuilt).
 * It answers unpaid: billing is supported, nothing is owned and a purchase ends not bought. Only
 * a test's own call to sellItems(true) makes it sell; the buy intent it then hands out carries
 * the result that Play returns to the app.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class BillingServiceStandIn extends IInAppBillingService.Stub {
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;

    private final Context context;
    private final ArrayList<String> owned = new ArrayList<>();
    private boolean selling;

    public BillingServiceStandIn(Context context) {
        this.context = context;
    }

    public void sellItems(boolean sell) {
        selling = sell;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && "inapp".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle answer = new Bundle();
        // Unlike Play, which hands out a buy intent and reports a cancel only from its purchase
        // screen, this stub answers USER_CANCELED with no BUY_INTENT.
        if (!selling) {
            answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
            return answer;
        }
        String purchaseData;
        try {
            purchaseData = new JSONObject().put("orderId", "order." + (owned.size() + 1))
                    .put("packageName", packageName).put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("developerPayload", developerPayload).put("purchaseToken", "token." + sku).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.add(purchaseData);
        Intent result = new Intent().putExtra("RESPONSE_CODE", RESULT_OK)
                .putExtra("INAPP_PURCHASE_DATA", purchaseData).putExtra("INAPP_DATA_SIGNATURE", "");
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        answer.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(context, owned.size(), result, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(owned));
        return answer;
    }
}
