/*
 * Plays the splash animation's first 46% once, then replays its remaining range in a loop until
 * the calling job is cancelled.
 */
package com.belrador.vpn.ui.start

import app.ui.binding.StartBinding
import com.belrador.vpn.ext.awaitAnimationEnd
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

object StartUiHandler {

	suspend fun loopStart(binding: StartBinding){
		coroutineScope {
			// This intro segment runs only once.
			binding.animView.setMinAndMaxProgress(0f, 0.46f)
			binding.animView.progress = 0f
			binding.animView.playAnimation()
			binding.animView.awaitAnimationEnd()
			while (true) {
				// Each later pass is limited to the tail from 0.46 to 1.
				binding.animView.setMinAndMaxProgress(0.46f, 1f)
				// Plays on from 46%, or from 46% again after a pass has reached 100%.
				binding.animView.resumeAnimation()
				binding.animView.awaitAnimationEnd()
				// This is how the endless loop exits when the caller cancels.
				ensureActive()
			}
		}
	}

}
