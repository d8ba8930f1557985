/*
 * Opens ReportActivity after a connect and checks its content and links. A MainActivity is created
 * only to reach its presenter's vpsManager and set the selected server, and the shared VPN state
 * is set to connected. A market intent is registered with the package manager so it can be
 * resolved. The test checks country, city, title and status icon. It checks that a middle rating
 * opens a mail link and a top rating the store page, and that the three tool buttons start their
 * screens. tearDown resets the VPN state.
 */
package com.belrador.vpn.ui.report

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import com.belrador.vpn.ui.boost.PhoneBoostActivity
import com.belrador.vpn.ui.main.MainActivity
import com.belrador.vpn.ui.test.TestSpeedActivity
import com.belrador.vpn.ui.wifi.WifiScanActivity
import com.library.network.model.Server
import com.module.vpncore.base.VPN
import com.vpnproxy.flyvpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.VpnStateManager

@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        VpnStateManager.update(VPN.VPNState.NOT_CONNECTED)
    }

    @Test
    fun showsServerAndStateRatesAndOpensTheTools() {
        // Only create() is run, which is enough for vpnPresenter to exist. The selection is made
        // through its vpsManager, and ReportActivity is expected to show it.
        val vpsManager = Robolectric.buildActivity(MainActivity::class.java).create().get().vpnPresenter.vpsManager
        vpsManager.selectedServer.value =
            Server("US-NY-01", "New York", "US", "United States", "free", "127.0.0.1", "", 0, "tcp:1", 0, "tcp:1")
        VpnStateManager.update(VPN.VPNState.CONNECTED)
        // Registering a resolver for this intent lets the package manager find an app that handles
        // the store link.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageName}")).setPackage("com.android.vending")
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })

        // isConnected true selects the connected title and icon checked below.
        val intent = Intent(app, ReportActivity::class.java).putExtra("isConnected", true)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding!!
        assertEquals("United States", binding.countryName.text.toString())
        assertEquals("New York", binding.cityName.text.toString())
        assertEquals(app.getString(R.string.vpn_connected), binding.toolbar.title.toString())
        // createdFromResId tells which drawable resource the status icon came from.
        assertEquals(R.drawable.ic_report_connected, shadowOf(binding.isConnected.drawable).createdFromResId)

        fun next() = shadowOf(activity).nextStartedActivity
        // The star at index 2, the third, leads to a mail link. The one at index 4, the fifth,
        // opens the store page.
        binding.ratingBar.getChildAt(2).performClick()
        assertEquals("mailto:feedback@mail.example", next().dataString)
        binding.ratingBar.getChildAt(4).performClick()
        assertEquals(market.dataString, next().dataString)

        // next() takes each intent off the queue in turn, so every button is checked against its
        // own launch.
        binding.buttonWifiSecurity.performClick()
        assertEquals(WifiScanActivity::class.java.name, next().component!!.className)
        binding.buttonPhoneBoost.performClick()
        assertEquals(PhoneBoostActivity::class.java.name, next().component!!.className)
        binding.buttonSpeedTest.performClick()
        assertEquals(TestSpeedActivity::class.java.name, next().component!!.className)
    }
}
