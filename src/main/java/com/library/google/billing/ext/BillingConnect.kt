package com.library.google.billing.ext

import app.billing.BillingSetupCallback
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import q2.h_2

// Ensure it's called only once at a time.
private val connectMutex = Mutex()

/**
 * This shared result is returned on every call made while the client is ready, so callers should
 * not change its fields.
 */
private val alreadyConnectedResult = h_2().apply {
    a = 0
    b = "Billing client is already connected"
}

/**
 * Attempts to connect to billing service and returns it's response.
 */
suspend fun BillingClient.connect(): h_2 {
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
