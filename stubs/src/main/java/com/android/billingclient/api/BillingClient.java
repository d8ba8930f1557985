// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing 4.x, not served by
// Maven Central). It answers as a store where nothing was bought: it lists the subscriptions it is
// asked for that it knows (pia_week, pia_month, pia_year) with prices, reports no purchases, and every
// purchase flow ends USER_CANCELED.
// Test-only: recordPurchaseForTest(sku, time) records a purchase that queryPurchasesAsync then reports,
// clearPurchasesForTest() removes it. Nothing in the app calls either.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface SkuType {
        String SUBS = "subs";
    }

    private static final Map<String, String> CATALOGUE = new LinkedHashMap<>();
    private static final List<Purchase> PURCHASES = new ArrayList<>();

    static {
        CATALOGUE.put("pia_week", "{\"productId\":\"pia_week\",\"type\":\"subs\",\"price\":\"$2.99\",\"title\":\"Weekly\"}");
        CATALOGUE.put("pia_month", "{\"productId\":\"pia_month\",\"type\":\"subs\",\"price\":\"$7.99\",\"title\":\"Monthly\"}");
        CATALOGUE.put("pia_year", "{\"productId\":\"pia_year\",\"type\":\"subs\",\"price\":\"$39.99\",\"title\":\"Yearly\"}");
    }

    public static void recordPurchaseForTest(String sku, long purchaseTime) {
        PURCHASES.add(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseTime\":" + purchaseTime + "}", ""));
    }

    public static void clearPurchasesForTest() {
        PURCHASES.clear();
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (CATALOGUE.containsKey(sku)) {
                details.add(new SkuDetails(CATALOGUE.get(sku)));
            }
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>());
            return;
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>(PURCHASES));
    }

    /** The flow starts, and the user leaves it without buying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        return result(BillingResponseCode.OK);
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
