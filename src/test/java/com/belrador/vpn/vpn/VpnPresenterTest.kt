/*
 * Checks how MainActivity's VPN presenter turns the selected server and the connect policy into
 * the groups it hands to VpnStatusService. connectWith sets Preferences.connectMode and runs the
 * presenter's connect on the main looper. It then renders VpnStatusService.groups as strings, so
 * each assertion compares the type and the ordered targets. The second test runs under a
 * restricted mobile country code and expects the restrict dialog and no groups.
 */
package com.belrador.vpn.vpn

import android.os.Looper
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.connectMode
import com.belrador.vpn.ui.main.MainActivity
import com.library.network.model.ConnectConfig
import com.library.network.model.ConnectMode
import com.library.network.model.Server
import com.module.ikev2.Ikev2
import com.module.openvpn.OpenVpn
import com.module.vpncore.VpnStatusService
import dialog.RestrictDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class VpnPresenterTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
    /**
     * The presenter is the one the created main screen holds, so its vpsManager and connect are
     * the app's own.
     */
    private val presenter = activity.vpnPresenter

    private fun connect() {
        MainScope().launch { presenter.connect(activity) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The groups the connect hands to the service: type, then each target as "udp/tcp:port/timeout". */
    private fun connectWith(policy: Int): List<String> {
        Preferences.connectMode = policy
        connect()
        return VpnStatusService.groups.map { group ->
            "${group.type} " + group.targets.joinToString(",") { "${if (it.udp) "udp" else "tcp"}:${it.port}/${it.timeout}" }
        }
    }

    @Test
    fun connectPolicyPicksTheTargets() {
        // A null prepare result means VpnService.prepare reports the VPN as already allowed, so
        // connect goes on without a system dialog.
        ShadowVpnService.setPrepareResult(null)
        presenter.vpsManager.selectedServer.value = Server(
            "Local", "City", "XX", "Country", "free", "127.0.0.1", "", 0,
            oports = "udp:1194,tcp:443,tcp:8443,udp:x", osType = 0, tports = "udp:500,tcp:4500"
        )

        // Mode 1 takes every tports entry, mode 2 the udp oports and mode 3 the tcp oports, each
        // with timeout 10; the "udp:x" entry appears in none of them.
        assertEquals(listOf("$Ikev2 udp:500/10,tcp:4500/10"), connectWith(1))
        assertEquals(listOf("$OpenVpn udp:1194/10"), connectWith(2))
        assertEquals(listOf("$OpenVpn tcp:443/10,tcp:8443/10"), connectWith(3))
        // Configured modes: the preferred port when the server offers it, else one it offers.
        Preferences.connectModes = listOf(
            ConnectMode(1, listOf(ConnectConfig(1, 7, 8443))),
            ConnectMode(2, listOf(ConnectConfig(0, 9, 4500))),
        )
        // Mode 0 gives one group per configured mode, in list order: type 1 gives OpenVpn on
        // tcp:8443 with timeout 7, and type 2 gives Ikev2 on udp:500 with timeout 9, while its
        // 4500 is offered only as tcp.
        assertEquals(listOf("$OpenVpn tcp:8443/7", "$Ikev2 udp:500/9"), connectWith(0))
    }

    @Test
    @Config(qualifiers = "mcc460")
    fun inRestrictedRegionShowsRestrictDialog() {
        // groups is cleared first, so the empty check below concerns this connect and not an
        // earlier one.
        VpnStatusService.groups = emptyList()
        presenter.vpsManager.selectedServer.value = Server("Local", "City", "XX", "Country", "free", "127.0.0.1", "", 0, "tcp:443", 0, "udp:500")
        connect()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("RestrictDialog") is RestrictDialog)
        assertEquals(emptyList<Any>(), VpnStatusService.groups)
    }
}
