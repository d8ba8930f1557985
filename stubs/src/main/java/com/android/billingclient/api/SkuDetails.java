// Stand-in for Google Play Billing's SkuDetails: reads the fields the app shows from the store's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {

    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) {
        try {
            json = new JSONObject(jsonSkuDetails);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPrice() {
        return json.optString("price");
    }
}
