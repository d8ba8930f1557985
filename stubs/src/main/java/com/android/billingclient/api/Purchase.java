// Stand-in for Google Play Billing's Purchase: reads the bought skus and the purchase time from the
// store's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

public final class Purchase {

    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) {
        try {
            json = new JSONObject(jsonPurchaseInfo);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(json.optString("productId")));
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }
}
