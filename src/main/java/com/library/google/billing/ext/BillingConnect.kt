package com.library.google.billing.ext

import app.billing.BillingSetupCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Ensure it's called only once at a time.
private val connectMutex = Mutex()

/**
 * This shared result is returned on every call made while the client is ready.
 */
private val alreadyConnectedResult = BillingResult.newBuilder()
    .setResponseCode(BillingClient.BillingResponseCode.OK)
    .setDebugMessage("Billing client is already connected")
    .build()

/**
 * Attempts to connect to billing service and returns it's response.
 */
suspend fun BillingClient.connect(): BillingResult {
    // The lock is held through the whole setup, so a second caller waits and then sees isReady
    // instead of starting another connection.
    return connectMutex.withLock {
        if (isReady) {
            alreadyConnectedResult
        } else {
            suspendCancellableCoroutine {
                startConnection(BillingSetupCallback(it))
            }
        }
    }
}
