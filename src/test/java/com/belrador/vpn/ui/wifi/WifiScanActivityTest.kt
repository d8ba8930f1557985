/*
 * Tests the Wi-Fi scan flow under Robolectric. The scan screen runs with location permission until
 * it starts the result screen, and the test then builds that screen from the intent. One test sets
 * up a connected Wi-Fi through shadow WifiManager and ConnectivityManager, then checks each field
 * shown. The other keeps the default mobile network and expects only the failure layout. Both
 * tests share scan(), which gives up after 100 rounds.
 */
package com.belrador.vpn.ui.wifi

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import app.ui.binding.WifiResultBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WifiScanActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Runs the scan screen (permission granted) until it opens the result, and shows that. */
    private fun scan(): WifiResultBinding {
        // Both location permissions are granted before the activity is built, so it sees them from
        // setup on.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
        val scan = Robolectric.buildActivity(WifiScanActivity::class.java).setup().get()
        // Each round advances the looper 100 ms of test time with a 5 ms real pause, which gives
        // about 10 s of test time before the error below.
        repeat(100) {
            val next = shadowOf(scan).peekNextStartedActivity()
            if (next != null) {
                return Robolectric.buildActivity(WifiResultActivity::class.java, next).setup().get().binding!!
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        throw AssertionError("the result screen was not opened")
    }

    @Test
    fun connectedWifiShowsItsAddressNameSignalSecurityAndBssid() {
        val wifiManager = app.getSystemService(WifiManager::class.java)
        // The connection info fixes the SSID, the BSSID, an RSSI of -55 and an IPv4 address; each
        // one is expected back as text on the result screen.
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff")
        shadowOf(info).setRssi(-55)
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"))
        shadowOf(wifiManager).setConnectionInfo(info)
        // A scan result for the same SSID and BSSID carries the capabilities string, from which
        // the screen shows "WPA2".
        shadowOf(wifiManager).setScanResults(listOf(ScanResult().apply {
            SSID = "Home"
            BSSID = "aa:bb:cc:dd:ee:ff"
            capabilities = "[WPA2-PSK-CCMP][ESS]"
        }))
        // The active network has to be a connected Wi-Fi one; the test without Wi-Fi leaves
        // Robolectric's default in place.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED
            )
        )

        val result = scan()

        assertEquals(View.VISIBLE, result.infoLayout.visibility)
        // The BSSID is the value shown in the macAddress view, and the RSSI gets a " dBm" suffix.
        assertEquals("192.168.1.20", result.ipAddress.text.toString())
        assertEquals("Home", result.ssid.text.toString())
        assertEquals("-55 dBm", result.signalText.text.toString())
        assertEquals("WPA2", result.security.text.toString())
        assertEquals("aa:bb:cc:dd:ee:ff", result.macAddress.text.toString())
    }

    @Test
    fun withoutWifiOnlyTheFailureLayoutShows() {
        // Robolectric's default active network is a mobile one.
        assertNotNull(app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo)

        val result = scan()

        assertEquals(View.VISIBLE, result.failLayout.visibility)
        // Both layouts are checked, so the info part must be hidden and not just the failure part
        // visible.
        assertEquals(View.GONE, result.infoLayout.visibility)
    }
}
