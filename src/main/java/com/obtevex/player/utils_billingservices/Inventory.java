package com.obtevex.player.utils_billingservices;

import java.util.HashMap;
import java.util.Map;

/**
 * What an inventory query found: the items the user owns, by SKU.
 */
public class Inventory {
    Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    void addPurchase(Purchase p) {
        // A later purchase with the same SKU replaces the earlier one.
        mPurchaseMap.put(p.getSku(), p);
    }
}
