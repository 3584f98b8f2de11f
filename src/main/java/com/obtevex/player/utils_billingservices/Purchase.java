/*
 * Parses the purchase JSON once at construction and keeps the raw text for toString.
 */
package com.obtevex.player.utils_billingservices;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item bought through in-app billing, built from the purchase data Google Play returns.
 */
public class Purchase {
    String mItemType;
    String mSku;
    String mDeveloperPayload;
    String mOriginalJson;
    String mSignature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(mOriginalJson);
        // productId is required, and without it the constructor throws JSONException;
        // developerPayload falls back to an empty string.
        mSku = o.getString("productId");
        mDeveloperPayload = o.optString("developerPayload");
        // Null for purchases that come from the inventory query.
        mSignature = signature;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson;
    }
}
