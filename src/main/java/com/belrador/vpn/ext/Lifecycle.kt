/*
 * Lets a coroutine suspend until a lifecycle dispatches a chosen event, using a one-shot observer
 * that removes itself.
 */
package com.belrador.vpn.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the lifecycle dispatches the given event. */
suspend fun Lifecycle.waitEventAt(event: Lifecycle.Event) {
    suspendCancellableCoroutine<Unit> { continuation ->
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, newEvent: Lifecycle.Event) {
                // Other events are ignored, and only the first match resumes.
                if (newEvent == event) {
                    this@waitEventAt.removeObserver(this)
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }
        }
        // A newly added observer is brought up to the current state, so a passed event such as
        // ON_CREATE can resume at once.
        addObserver(observer)
        // Cancellation detaches the observer as well.
        continuation.invokeOnCancellation {
            this@waitEventAt.removeObserver(observer)
        }
    }
}
