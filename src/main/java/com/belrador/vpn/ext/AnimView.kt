package com.belrador.vpn.ext

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import qe.a_2

/** Suspends until the running animation reports its end. */
suspend fun LottieAnimationView.waitComplete(){
    suspendCancellableCoroutine<Unit> { cont->
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                a_2.a.a("onAnimationStart")
            }

            // Only the end callback resumes. Start, repeat and cancel callbacks just log.
            override fun onAnimationEnd(animation: Animator?) {
                a_2.a.a("onAnimationEnd")
                // The listener is removed on its first end, so a later run does not resume this
                // call again.
                this@waitComplete.removeAnimatorListener(this)
                if (cont.isActive){
                    cont.resume(Unit)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
                a_2.a.a("onAnimationCancel")
            }

            override fun onAnimationRepeat(animation: Animator?) {
                a_2.a.a("onAnimationRepeat")
            }
        }
        this.addAnimatorListener(listener)
        // On cancellation the listener is detached so it does not outlive the waiting coroutine.
        cont.invokeOnCancellation {
            this.removeAnimatorListener(listener)
        }
    }
}
