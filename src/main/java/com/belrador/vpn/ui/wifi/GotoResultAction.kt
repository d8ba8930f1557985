/*
 * Wraps a pending navigation as a function that opens the result screen for wifiData.
 */
package com.belrador.vpn.ui.wifi

import util.WifiUtils

class GotoResultAction(
    private val scanActivity: WifiScanActivity,
    private val wifiData: WifiUtils.WifiData?,
) : () -> Unit {
    override fun invoke() {
        scanActivity.gotoResultActivity(wifiData)
    }
}
