/*
 * Wraps the Play billing client in suspend functions and keeps the subscription details and the
 * stored purchase in step with the store. Callback APIs become suspension points through
 * suspendCancellableCoroutine. Purchase results arrive in onPurchasesUpdated and reach the waiting
 * launchBillingFlow through a shared CompletableDeferred. Both refreshPurchases and
 * onPurchasesUpdated write the first reported purchase through savePurchase, so Preferences holds
 * at most one subscription.
 */
package com.belrador.vpn.manager

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.purchaseSku
import com.belrador.vpn.common.purchaseTime
import com.library.google.billing.ext.connect
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Play billing for the week/month/year subscriptions. Preferences' purchaseSku and purchaseTime
 * follow the purchases the store reports.
 */
@Singleton
class BillingManager @Inject constructor(@ApplicationContext context: Context) : PurchasesUpdatedListener {

    /**
     * The manager is its own purchases listener, so every purchase update from this client lands
     * in onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    private val skuDetails = MutableStateFlow<List<SkuDetails>>(emptyList())

    /** Details of the subscriptions, empty until querySkuDetails has run. */
    val skuDetailsFlow: StateFlow<List<SkuDetails>> = skuDetails

    /**
     * launchBillingFlow sets this just before a flow starts, and onPurchasesUpdated completes it;
     * completing a deferred that is already completed has no effect.
     */
    private var purchaseFlow: CompletableDeferred<PurchasesResult>? = null

    /**
     * Only the response code of the connection result is kept: true means OK.
     */
    suspend fun connect(): Boolean = billingClient.connect().responseCode == BillingClient.BillingResponseCode.OK

    suspend fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder().setSkusList(SKUS).setType(BillingClient.SkuType.SUBS).build()
        val list = suspendCancellableCoroutine<List<SkuDetails>?> { continuation ->
            billingClient.querySkuDetailsAsync(params) { _, list -> continuation.resume(list) }
        }
        // A null list leaves the earlier details in place, so subscribers never see a failed query
        // as an empty list.
        list?.let { skuDetails.value = it }
    }

    /** Connects first, so a failed connection comes back as a non-OK result. */
    suspend fun queryPurchases(): PurchasesResult {
        connect()
        return suspendCancellableCoroutine { continuation ->
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
                continuation.resume(PurchasesResult(result, purchases))
            }
        }
    }

    /** Stores the reported purchase; with none, a forced refresh clears the stored one. */
    suspend fun refreshPurchases(force: Boolean) {
        val result = queryPurchases()
        // A non-OK result, such as a failed connection, leaves Preferences as it was.
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // Only the first reported purchase counts; with two subscriptions reported, just the first
        // is stored.
        val purchase = result.purchasesList.firstOrNull()
        if (purchase != null) {
            savePurchase(purchase)
        } else if (force) {
            // Reached only on an OK result with no purchases, so the stored subscription is
            // cleared only when the store reports none.
            Preferences.purchaseSku = null
            Preferences.purchaseTime = 0L
        }
    }

    /** Runs the purchase flow and returns how it ended: OK only when something was bought. */
    suspend fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails, entrance: String?): PurchasesResult {
        // The deferred is stored before the flow launches, so onPurchasesUpdated can find it once
        // the flow is under way.
        val flow = CompletableDeferred<PurchasesResult>().also { purchaseFlow = it }
        val result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
        // A flow that failed to start gets no purchase update, so its launch result is returned at
        // once instead of being awaited.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return PurchasesResult(result, emptyList())
        // Suspends until onPurchasesUpdated completes the deferred; a cancelled purchase comes
        // back with its non-OK code and an empty list.
        return flow.await()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Purchases are saved only for OK results, but the waiting flow is completed for every
        // result.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.firstOrNull()?.let { savePurchase(it) }
        }
        purchaseFlow?.complete(PurchasesResult(billingResult, purchases.orEmpty()))
    }

    private fun savePurchase(purchase: Purchase) {
        // Only the purchase's first sku is stored, together with the store's purchase time in
        // milliseconds.
        Preferences.purchaseSku = purchase.skus.first()
        Preferences.purchaseTime = purchase.purchaseTime
    }

    companion object {
        /**
         * The product ids that querySkuDetails asks for; SkuObserver matches the same ids.
         */
        private val SKUS = listOf("pia_week", "pia_month", "pia_year")
    }
}
