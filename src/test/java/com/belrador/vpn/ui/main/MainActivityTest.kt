package com.belrador.vpn.ui.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.core.view.GravityCompat
import androidx.core.view.children
import app.ui.binding.NavHeaderBinding
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.firstRunDone
import com.belrador.vpn.ui.report.ReportActivity
import com.belrador.vpn.ui.subscribe.SubscribeActivity
import com.library.network.model.Server
import com.module.vpncore.VpnStatusService
import com.module.vpncore.base.VPN
import com.vpnproxy.flyvpn.R
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import state.VpnStateManager

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        VpnStateManager.update(VPN.VPNState.NOT_CONNECTED)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun server(port: Int) =
        Server("US-NY-01", "New York", "US", "United States", "free", "127.0.0.1", "", 0, "tcp:$port", 0, "tcp:$port")

    @Test
    fun drawerServerGuideAndFeatureButtonThroughThePurchaseCheck() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.binding!!
        val content = binding.mainContent

        activity.vpnPresenter.vpsManager.selectedServer.value = server(1)
        idleUntil { content.currentServerAlias.text.toString() == "US" }

        content.toolbar.children.first { it is ImageButton }.performClick()
        idleUntil { binding.drawer.isDrawerOpen(GravityCompat.START) }
        NavHeaderBinding.bind(binding.mainNav.navView.getHeaderView(0)).closeNav.performClick()
        idleUntil { !binding.drawer.isDrawerVisible(GravityCompat.START) }

        activity.findViewById<View>(R.id.guideClose).performClick()
        idleUntil { activity.findViewById<View>(R.id.guideClose) == null }
        assertTrue(Preferences.firstRunDone)

        content.buttonWifiSecurity.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SubscribeActivity::class.java.name, intent.component!!.className)
        assertEquals(content.buttonWifiSecurity.tag, intent.getStringExtra("entrance"))
    }

    @Test
    fun vpnButtonConnectsShowsTheStatesAndDisconnects() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val button = activity.binding!!.mainContent.vpnButtonBinding
        fun shown(text: Int) = button.connectMsg.text.toString() == app.getString(text)

        button.root.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.vpn_server_is_not_ready), ShadowToast.getTextOfLatestToast())

        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { socket ->
            activity.vpnPresenter.vpsManager.selectedServer.value = server(socket.localPort)
            button.root.performClick()
            idleUntil { shown(R.string.connect_state_info_connecting) }
            Robolectric.buildService(VpnStatusService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            idleUntil { shown(R.string.connect_state_info_connected) }
            assertEquals(ReportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            button.root.performClick()
            idleUntil { shown(R.string.connect_state_info_not_connect) }
        }
        assertFalse(activity.vpnPresenter.isConnected())
    }
}
