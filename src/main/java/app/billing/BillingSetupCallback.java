package app.billing;

import hd.h_2;

import store.BillingStateListener;
import store.BillingStatus;

/**
 * Hands the setup result to the stored continuation; a disconnect leaves the continuation
 * untouched.
 */
public final class BillingSetupCallback implements BillingStateListener {

    public final h_2<? super BillingStatus> continuation;

    public BillingSetupCallback(final h_2<? super BillingStatus> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onBillingSetupFinished(final BillingStatus billingResult) {
        this.continuation.k(billingResult);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Disconnection needs no handling here.
    }
}
