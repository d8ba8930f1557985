/*
 * Drives a real connect through VpnController to a loopback server socket and collects every state
 * that VpnStateManager reports into states. connect() runs the controller's connect and answers
 * the system VPN request with RESULT_OK. It then creates VpnStatusService from the intent the app
 * tried to start. await() idles the main looper until a given state has appeared, or 10 s pass.
 * The tests cover a connection with traffic and a disconnect, the auto-disconnect after the
 * configured minutes, and a closed port ending in CONNECT_FAIL.
 */
package com.belrador.vpn.vpn

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.vpConTimeMax
import com.belrador.vpn.ui.main.MainActivity
import com.module.ikev2.Ikev2
import com.module.vpncore.VpnStatusService
import com.module.vpncore.base.VPN.VPNState
import com.module.vpncore.base.VPN.VPNStateListener
import com.vpnproxy.flyvpn.R
import controller.VpnController
import core.TrafficStats
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.VpnStateManager
import target.ConnectTarget

@RunWith(RobolectricTestRunner::class)
class VpnConnectTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A copy-on-write list lets the listener add states while the test thread iterates over them
     * in await and in the assertions.
     */
    private val states = CopyOnWriteArrayList<VPNState>()

    /** Connects through the controller: the VPN permission, then the service as the system starts it. */
    private fun connect(port: Int): VpnStatusService {
        VpnStateManager.listeners.add(VPNStateListener { states += it })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MainScope().launch {
            // The only target is the loopback host on the given port.
            VpnController(app).connect(activity, Ikev2, listOf(ConnectTarget("127.0.0.1", "local", "$port", false, 5)))
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The user allows the VPN in the system's dialog.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedService
        // Robolectric does not start services by itself, so the service is created here and given
        // onStartCommand from the recorded intent.
        return Robolectric.buildService(VpnStatusService::class.java, intent).create().startCommand(0, 1).get()
    }

    /** Runs the main looper, where the service and engines work, until the state was reported. */
    private fun await(state: VPNState) {
        val end = System.currentTimeMillis() + 10_000
        // states only grows, so the wait ends once the state has appeared at any point, even if a
        // later state followed it.
        while (state !in states) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $state" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun connectsToAnOpenPortAndDisconnects() {
        // A listening loopback socket on a free port gives the engine something to reach.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val service = connect(server.localPort)
            await(VPNState.CONNECTED)
            val notification = shadowOf(service).lastForegroundNotification
            assertEquals(app.getString(R.string.vpn_connected), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

            // 40 KiB through the engine's connection reach the notification's traffic line.
            server.accept().use { it.getOutputStream().write(ByteArray(40 * 1024)) }
            val end = System.currentTimeMillis() + 10_000
            while ("Down 40.0 kB" !in shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()) {
                check(System.currentTimeMillis() < end) { "no traffic shown" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }

            VpnController(app).disconnect()
            await(VPNState.NOT_CONNECTED)
            // The full sequence shows that no other states came in between, and the traffic total
            // is back to zero after the disconnect.
            assertEquals(listOf(VPNState.CONNECTING, VPNState.CONNECTED, VPNState.DISCONNECTING, VPNState.NOT_CONNECTED), states)
            assertEquals(0L, TrafficStats.totalIn)
        }
    }

    @Test
    fun disconnectsAfterTheConfiguredMinutes() {
        // With 1 configured minute, the disconnect is due after 60 s of test time.
        Preferences.vpConTimeMax = 1
        // The app's presenter, which runs the auto-disconnect, comes with the main screen.
        Robolectric.buildActivity(MainActivity::class.java).create()
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            connect(server.localPort)
            await(VPNState.CONNECTED)
            // After 59 s the last state is still CONNECTED; one more second reaches the minute.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
            assertEquals(VPNState.CONNECTED, states.last())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            await(VPNState.NOT_CONNECTED)
        }
        // Restores -1 so the value does not carry over into later tests.
        Preferences.vpConTimeMax = -1
    }

    @Test
    fun closedPortEndsInConnectFail() {
        // use closes the socket before connect, so the port was free a moment ago and nothing
        // listens on it now.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        connect(port)
        await(VPNState.CONNECT_FAIL)
        assertEquals(listOf(VPNState.CONNECTING, VPNState.CONNECT_FAIL), states)
    }
}
