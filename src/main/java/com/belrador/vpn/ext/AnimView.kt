/*
 * Lets a coroutine wait for a Lottie animation to finish by turning its animator callbacks into a
 * suspending call.
 */
package com.belrador.vpn.ext

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/** Suspends until the running animation reports its end. */
suspend fun LottieAnimationView.awaitAnimationEnd(){
    // Only onAnimationEnd resumes the caller; start, cancel and repeat events are just logged.
    suspendCancellableCoroutine<Unit> { cont->
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                Timber.d("onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animator?) {
                Timber.d("onAnimationEnd")
                // Detaching before resuming stops this listener from firing again on a later run
                // of the same view.
                this@awaitAnimationEnd.removeAnimatorListener(this)
                if (cont.isActive){
                    cont.resume(Unit)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
                Timber.d("onAnimationCancel")
            }

            override fun onAnimationRepeat(animation: Animator?) {
                Timber.d("onAnimationRepeat")
            }
        }
        // The listener is added only now, so an animation that ended earlier will not resume this
        // call.
        this.addAnimatorListener(listener)
        // Removing the listener on cancellation keeps the view from holding a dead continuation.
        cont.invokeOnCancellation {
            this.removeAnimatorListener(listener)
        }
    }
}
