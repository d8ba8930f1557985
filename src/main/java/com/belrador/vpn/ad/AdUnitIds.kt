package com.belrador.vpn.ad

/** Ad unit ids the loads are limited to. */
object AdUnitIds {
    val startUnitIds = arrayOf("open", "interstitial")
    val bannerIds = arrayOf("native", "banner")
    val fullscreenIds = arrayOf("interstitial", "rewarded")
    val closeIds = arrayOf("native_close")
}
