/*
 * Shows details of a Wi-Fi network passed as the wifi_data extra, or a failure layout instead when
 * that extra is absent. The toolbar, test and boost views get WifiResultClickListener instances
 * numbered 0, 1 and 2, and the report ad and back-press ad depend on the wifi and back ad
 * preferences.
 */
package com.belrador.vpn.ui.wifi

import com.belrador.vpn.ad.AdKeys
import android.view.View
import com.belrador.vpn.ad.showReportAd
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.backAdEnabled
import com.belrador.vpn.common.wifiAd
import com.belrador.vpn.ui.base.AppActivity
import com.vpnproxy.flyvpn.R
import app.ui.binding.WifiResultBinding
import util.WifiUtils
import wifiresult.WifiResultClickListener

class WifiResultActivity : AppActivity<WifiResultBinding>() {

    override fun WifiResultBinding.initView() {
        toolbar.setNavigationOnClickListener(WifiResultClickListener(this@WifiResultActivity, 0))
        testButton.setOnClickListener(WifiResultClickListener(this@WifiResultActivity, 1))
        boostButton.setOnClickListener(WifiResultClickListener(this@WifiResultActivity, 2))

        val wifiData = intent.getParcelableExtra<WifiUtils.WifiData?>("wifi_data")
        if (wifiData == null) {
            infoLayout.visibility = View.GONE
            failLayout.visibility = View.VISIBLE
        } else {
            infoLayout.visibility = View.VISIBLE
            failLayout.visibility = View.GONE
            val wifiInfo = wifiData.wifiInfo
            val unknown = getString(R.string.Unknown)
            val ipAddress = wifiInfo?.ipAddress?.let {
                "%d.%d.%d.%d".format(
                    (it shr 0) and 0xFF,
                    (it shr 8) and 0xFF,
                    (it shr 16) and 0xFF,
                    (it shr 24) and 0xFF,
                )
            } ?: unknown
            this.ipAddress.text = ipAddress
            ssid.text = WifiUtils.ssidOf(wifiInfo) ?: unknown
            signalText.text = "${wifiInfo!!.rssi} dBm"
            // Later entries are checked first
            val security = wifiData.scanResult?.let { scanResult ->
                val capabilities = scanResult.capabilities
                // Matching is by substring, so reversing lets the more specific name win:
                // capabilities of [WPA2-PSK-CCMP] also contain WPA but yield WPA2. No match gives
                // Open, and no scan result gives Unknown.
                arrayOf("WEP", "WPA", "WPA2", "WPA-EAP", "IEEE8021X")
                    .reversed().firstOrNull {
                        capabilities.contains(it)
                    } ?: "Open"
            } ?: unknown
            this.security.text = security
            macAddress.text = wifiInfo.bssid ?: unknown
        }
    }

    override fun loadAd() {
        val adEnabled = Preferences.wifiAd
        if (adEnabled) {
            binding?.adContainer?.let { showReportAd(it) }
        }
    }

    override fun onBackPressed() {
        // The default back navigation runs here only when the back ad is disabled or the ad call
        // returns false.
        if (Preferences.backAdEnabled && showFullscreenAdIfExist(orderPlaces(AdKeys.backPlaces)) { super.onBackPressed() }) return
        super.onBackPressed()
    }
}
