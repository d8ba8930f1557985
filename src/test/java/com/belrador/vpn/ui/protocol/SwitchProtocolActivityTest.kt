/*
 * Checks SwitchProtocolActivity with a selected server and a live connection. The protocol cards
 * are dimmed or enabled by the ports the server offers. Tapping an available card disconnects,
 * saves the chosen mode, sets RESULT_OK and finishes. tearDown resets the shared VPN state so a
 * failure here does not leave later tests connected.
 */
package com.belrador.vpn.ui.protocol

import android.app.Activity
import android.os.Looper
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.connectMode
import com.library.network.model.Server
import com.module.vpncore.base.VPN
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.VpnStateManager

@RunWith(RobolectricTestRunner::class)
class SwitchProtocolActivityTest {

    @After
    fun tearDown() = VpnStateManager.update(VPN.VPNState.NOT_CONNECTED)

    @Test
    fun cardTapDisconnectsThenSavesTheMode() {
        val activity = Robolectric.buildActivity(SwitchProtocolActivity::class.java).setup().get()
        // A server without IKEv2 ports: the IKEv2 card is dimmed and off.
        activity.vpnPresenter.vpsManager.selectedServer.value =
            Server("DE-FRA-01", "Frankfurt", "DE", "Germany", "Europe", "127.0.0.1", "de", 58, "udp:1194,tcp:443", 0, "")
        // A live connection, so choosing a mode must disconnect first.
        VpnStateManager.update(VPN.VPNState.CONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding!!
        // Alpha 0.4 marks the one unavailable card, and the other three stay fully opaque.
        assertEquals(listOf(1f, 0.4f, 1f, 1f), listOf(binding.protocolCard0, binding.protocolCard1, binding.protocolCard2, binding.protocolCard3).map { it.alpha })
        assertFalse(binding.protocolCard1.isEnabled)

        binding.protocolCard3.performClick()
        val end = System.currentTimeMillis() + 10_000
        // Polled for up to ten seconds in 10 ms rounds until the disconnect and save let the
        // activity finish.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }

        assertTrue(activity.isFinishing)
        assertEquals(VPN.VPNState.NOT_CONNECTED, VpnStateManager.state)
        // The card at index 3 is stored as connect mode 3.
        assertEquals(3, Preferences.connectMode)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
