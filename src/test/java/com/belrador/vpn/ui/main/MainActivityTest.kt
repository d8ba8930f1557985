/*
 * Exercises MainActivity as a first run. setUp clears firstRunDone so the guide is shown, then
 * builds the activity. tearDown puts the shared VPN state back to not connected. idleUntil
 * advances the main looper in 16 ms steps and draws the decor view each round, supplying frames
 * the test host would not draw. The tests walk the drawer items and the guide, try a feature
 * button with and without a recorded purchase, and connect and disconnect the VPN button against a
 * loopback socket.
 */
package com.belrador.vpn.ui.main

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.NavHeaderBinding
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.firstRunDone
import com.android.billingclient.api.BillingClient
import com.belrador.vpn.ui.about.AboutActivity
import com.belrador.vpn.ui.account.AccountActivity
import com.belrador.vpn.ui.faq.FaqActivity
import com.belrador.vpn.ui.location.LocationActivity
import com.belrador.vpn.ui.protocol.SwitchProtocolActivity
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import state.VpnStateManager

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        Preferences.firstRunDone = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        VpnStateManager.update(VPN.VPNState.NOT_CONNECTED)
    }

    /** Idles the main looper and draws frames (the host draws none) until the condition holds. */
    private fun idleUntil(condition: () -> Boolean) {
        // Nothing reads the pixels, so a 1×1 bitmap is enough to draw into.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
            Thread.sleep(5)
        }
    }

    /**
     * A minimal US Server whose two port fields both name tcp on the given port. Port 1 is used
     * where nothing needs to answer, and a listening socket's port where a connection is tried.
     */
    private fun server(port: Int) =
        Server("US-NY-01", "New York", "US", "United States", "free", "127.0.0.1", "", 0, "tcp:$port", 0, "tcp:$port")

    @Test
    fun drawerServerGuideAndFeatureButtonThroughThePurchaseCheck() {
        val binding = activity.binding!!
        val content = binding.mainContent

        activity.vpnPresenter.vpsManager.selectedServer.value = server(1)
        // Waits until the new selection reaches the header, which shows the server's country code,
        // US.
        idleUntil { content.currentServerAlias.text.toString() == "US" }

        // The first ImageButton in the toolbar is taken as the icon that opens the drawer.
        content.toolbar.children.first { it is ImageButton }.performClick()
        idleUntil { binding.drawer.isDrawerOpen(GravityCompat.START) }
        // The header's close button must shut the drawer.
        NavHeaderBinding.bind(binding.mainNav.navView.getHeaderView(0)).closeNav.performClick()
        idleUntil { !binding.drawer.isDrawerVisible(GravityCompat.START) }
        // Each drawer item must start its screen and close the drawer again, so the drawer is
        // reopened before each one.
        listOf(
            R.id.nav_account to AccountActivity::class.java, R.id.nav_protocol to SwitchProtocolActivity::class.java,
            R.id.nav_location to LocationActivity::class.java, R.id.nav_faq to FaqActivity::class.java,
            R.id.nav_about to AboutActivity::class.java,
        ).forEach { (item, screen) ->
            binding.drawer.openDrawer(GravityCompat.START)
            binding.mainNav.navView.menu.performIdentifierAction(item, 0)
            // nextStartedActivity removes the intent from the queue, so each round sees only its
            // own launch.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
            idleUntil { !binding.drawer.isDrawerVisible(GravityCompat.START) }
        }

        // The guide's pointer is centred on the VPN button.
        val point = activity.findViewById<View>(R.id.lottieGuide)
        // The centre in screen coordinates is left plus half the width and top plus half the
        // height. For example, a 100×40 view at (20, 300) gives (70, 320).
        fun View.centre() = IntArray(2).also { getLocationOnScreen(it) }.let { listOf(it[0] + width / 2, it[1] + height / 2) }
        // Polled because the pointer only reaches its place after layout and drawing have run.
        idleUntil { point.centre() == content.vpnButton.root.centre() }

        activity.findViewById<View>(R.id.guideClose).performClick()
        // Once closed, the guide view leaves the hierarchy, and closing marks the first run as
        // done.
        idleUntil { activity.findViewById<View>(R.id.guideClose) == null }
        assertTrue(Preferences.firstRunDone)

        // With no purchase, the feature button opens SubscribeActivity and passes its own tag as
        // the entrance extra.
        content.buttonWifiSecurity.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SubscribeActivity::class.java.name, intent.component!!.className)
        assertEquals(content.buttonWifiSecurity.tag, intent.getStringExtra("entrance"))
    }

    @Test
    fun featureButtonWithAPurchaseShowsTheSubscribedDialog() {
        // A current month purchase makes a feature button show the subscribed dialog instead of
        // starting a screen.
        BillingClient.recordPurchaseForTest("pia_month", System.currentTimeMillis())
        try {
            activity.binding!!.mainContent.buttonSpeedTest.performClick()
            idleUntil { activity.supportFragmentManager.findFragmentByTag("IsAlertedSubscribeDialog") != null }
            assertNull(shadowOf(activity).nextStartedActivity)
        } finally {
            // Cleared in finally so the purchase cannot reach later tests.
            BillingClient.clearPurchasesForTest()
        }
    }

    @Test
    fun vpnButtonConnectsShowsTheStatesAndDisconnects() {
        val button = activity.binding!!.mainContent.vpnButton
        val texts = mutableListOf<String>()
        // Records every text the connect message takes, so states that pass quickly can still be
        // checked.
        button.connectMsg.doAfterTextChanged { texts += it.toString() }

        // Before a server is chosen here, the tap must end in the not-ready toast.
        button.root.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.vpn_server_is_not_ready), ShadowToast.getTextOfLatestToast())

        // A listening loopback socket gives the server a port that accepts TCP connections while
        // connecting. use closes it at the end.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { socket ->
            activity.vpnPresenter.vpsManager.selectedServer.value = server(socket.localPort)
            // The VPN permission is granted; the system starts the service.
            ShadowVpnService.setPrepareResult(null)
            // With permission granted, the tap starts the status service. Robolectric only records
            // that start, so the test builds and runs the service itself.
            button.root.performClick()
            idleUntil { shadowOf(app).peekNextStartedService() != null }
            // Creates the recorded service and delivers its start intent with flags 0 and start id
            // 1.
            Robolectric.buildService(VpnStatusService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            idleUntil { texts.lastOrNull() == app.getString(R.string.connect_state_info_connected) }
            // The connecting text must have appeared on the way to connected.
            assertTrue(app.getString(R.string.connect_state_info_connecting) in texts)
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            // A completed connect opens ReportActivity.
            assertEquals(ReportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            button.root.performClick()
            // A second tap disconnects, and the message returns to not connected.
            idleUntil { texts.last() == app.getString(R.string.connect_state_info_not_connect) }
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            // The report opened after disconnecting must carry isConnected false. The default
            // passed here is true, so a missing extra also fails.
            assertEquals(false, shadowOf(activity).nextStartedActivity.getBooleanExtra("isConnected", true))
        }
    }
}
