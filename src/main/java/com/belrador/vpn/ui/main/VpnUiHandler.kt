/*
 * Updates the VPN button views for one VPN state: the status text, its color, the background image
 * and a segment of the Lottie animation. onVpnStatusChange suspends while the CONNECTING and
 * DISCONNECTING intro segments play, then starts a looping segment, so it must be called from a
 * coroutine. Each branch cancels the running animation before changing speed, repeat count and
 * range.
 */
package com.belrador.vpn.ui.main

import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.module.vpncore.base.VPN
import com.belrador.vpn.ext.awaitAnimationEnd
import com.vpnproxy.flyvpn.R
import app.ui.binding.VpnButtonBinding
import kotlinx.coroutines.delay

object VpnUiHandler {

    suspend fun onVpnStatusChange(
        binding: VpnButtonBinding,
        connectState: VPN.VPNState
    ) {
        binding.connectMsg.setText(getStatusTextRes(connectState))
        binding.connectMsg.setTextColor(
            ContextCompat.getColor(binding.connectMsg.context, when(connectState) {
                VPN.VPNState.CONNECT_FAIL -> R.color.text_connect_fail
                else -> R.color.white
            })
        )

        binding.bgImage.setImageResource(
            when (connectState) {
                VPN.VPNState.CONNECTED -> R.drawable.ill_picture_unlock
                else -> R.drawable.ill_picture
            }
        )

        val lottie = binding.connectingView
        when (connectState) {
            // The idle and failed states stop the animation and jump to progress 0 within the
            // 0–0.355 range without playing it.
            VPN.VPNState.NOT_CONNECTED, VPN.VPNState.CONNECT_FAIL -> {
                lottie.cancelAnimation()
                lottie.repeatCount = 0
                lottie.setMinAndMaxProgress(0f, 0.355f)
                lottie.progress = 0f
            }

            VPN.VPNState.CONNECTING -> {
                val min = 0f
                // CONNECTING plays 0 to 0.0684455 once, waits for it to end, then loops 0.0707 to
                // 0.14 until another state arrives.
                val max = 0.0684455f

                lottie.cancelAnimation()
                lottie.speed = 1f
                lottie.repeatCount = 0
                lottie.setMinAndMaxProgress(min, max)
                lottie.progress = 0f
                lottie.playAnimation()

                lottie.awaitAnimationEnd()

                lottie.repeatCount = LottieDrawable.INFINITE
                lottie.setMinAndMaxProgress(0.0707f, 0.14f)
                lottie.playAnimation()
            }


            VPN.VPNState.DISCONNECTING -> {

                val min = 0f
                val max = 0.14f

                lottie.cancelAnimation()
                // A speed of -1 plays the 0–0.14 range backward. The speed is not reset
                // afterwards, so the loop below also runs backward.
                lottie.speed = -1f
                lottie.repeatCount = 0
                lottie.setMinAndMaxProgress(min, max)
                lottie.playAnimation()

                lottie.awaitAnimationEnd()

                lottie.repeatCount = LottieDrawable.INFINITE
                lottie.setMinAndMaxProgress(0.0707f, 0.14f)
                lottie.playAnimation()
            }

            VPN.VPNState.CONNECTED -> {
                val min = 0.28074f
                val max = 0.355f

                lottie.cancelAnimation()
                // CONNECTED plays 0.28074 to 0.355 once at triple speed.
                lottie.speed = 3f
                lottie.repeatCount = 0
                lottie.setMinAndMaxProgress(min, max)
                lottie.playAnimation()
                // This waits a fixed 60 ms, not for the animation to finish.
                delay(60)
            }
        }
    }

    fun getStatusTextRes(connectState: VPN.VPNState): Int {
        // The when has no else branch, so any state added to VPNState needs its own string here.
        return when(connectState) {
            VPN.VPNState.CONNECTED -> R.string.connect_state_info_connected
            VPN.VPNState.CONNECTING -> R.string.connect_state_info_connecting
            VPN.VPNState.CONNECT_FAIL -> R.string.connect_state_info_connect_failed
            VPN.VPNState.DISCONNECTING -> R.string.connect_state_info_disconnecting
            VPN.VPNState.NOT_CONNECTED -> R.string.connect_state_info_not_connect
        }
    }
}
