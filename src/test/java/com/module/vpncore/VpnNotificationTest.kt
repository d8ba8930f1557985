/*
 * Builds notifications with the factory that VpnRegistry holds. It checks the connected
 * notification's channel, title and traffic line, and the default notification's title and text.
 */
package com.module.vpncore

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import org.robolectric.RuntimeEnvironment
import com.module.vpncore.base.VPN.VPNState
import com.vpnproxy.flyvpn.R
import core.VpnRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VpnNotificationTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * A missing extra turns into the text "null" through toString, so the assertion shows it
     * instead of throwing.
     */
    private fun Notification.text(key: String) = extras.getCharSequence(key).toString()

    @Test
    fun showsTheStateOnTheVpnChannelWithTrafficWhenConnected() {
        val factory = VpnRegistry.notificationFactory!!
        val channelId = "${app.packageName}.vpn"

        // The byte totals 2048 and 4096 give 2.0 kB and 4.0 kB, and the counts 1000 and 500 give
        // 4000 and 2000 bit/s. Those show as 4.0 and 2.0 kbit/s, so the speeds use base 1000.
        val connected = factory.build(app, VPNState.CONNECTED, 2048, 1000, 4096, 500)
        assertEquals(channelId, connected.channelId)
        // The channel must exist in NotificationManager once the notification has been built.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(channelId))
        assertEquals(app.getString(R.string.vpn_connected), connected.text(Notification.EXTRA_TITLE))
        // Totals in base 1024, each beside its speed in bits per second of half its two-second count.
        assertEquals(app.getString(R.string.statusline_bytecount, "2.0 kB", "4.0 kbit/s", "4.0 kB", "2.0 kbit/s"), connected.text(Notification.EXTRA_TEXT))

        // The default notification for a state other than connected uses the app name as its title
        // and the state as its text.
        val notConnected = factory.buildDefault(app, VPNState.NOT_CONNECTED)
        assertEquals(app.getString(R.string.app_name), notConnected.text(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.vpn_not_connected), notConnected.text(Notification.EXTRA_TEXT))
    }
}
