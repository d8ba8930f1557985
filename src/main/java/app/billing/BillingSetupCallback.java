/*
 * Lets a coroutine await Play Billing setup by resuming the stored continuation with the
 * BillingResult when setup finishes; a later disconnection resumes nothing.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlinx.coroutines.CancellableContinuation;

public final class BillingSetupCallback implements BillingClientStateListener {

    public final CancellableContinuation<? super BillingResult> continuation;

    public BillingSetupCallback(final CancellableContinuation<? super BillingResult> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        // With a null cancellation handler, nothing extra runs if the awaiting coroutine was
        // cancelled first.
        this.continuation.resume(billingResult, null);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Disconnection needs no handling here.
    }
}
