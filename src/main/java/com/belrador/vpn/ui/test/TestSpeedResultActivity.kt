package com.belrador.vpn.ui.test

import adplaces.AdPlaces
import com.belrador.vpn.ad.showReportAd
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ui.base.AppActivity
import app.ui.binding.SpeedResultBinding
import gd.g_2
import kotlin.random.Random
import speed.SpeedInfo
import app.ui.TestSpeedClickListener

class TestSpeedResultActivity : AppActivity<SpeedResultBinding>() {

    override fun SpeedResultBinding.bindView() {
        // The index tells the shared listener which control fired: 0 navigation, 1 retest, 2 done.
        toolbar.setNavigationOnClickListener(TestSpeedClickListener(this@TestSpeedResultActivity, 0))
        // Without passed speed info a random result is shown
        val speedInfo = intent.getParcelableExtra<SpeedInfo>("speed_info") ?: SpeedInfo(
            Random.nextLong(1048576L, 5242880L),
            1000L,
            Random.nextInt(100, 300)
        )
        pingText.text = "${speedInfo.ping}ms"
        val (speed, unit) = speedInfo.pair()
        speedText.text = "$speed${g_2.o(unit)}"

        // 80% of the measured speed, or the raw text if it is not a number
        val lowSpeed = speed.toDoubleOrNull()?.let { "%.1f".format(it * .8) } ?: speed
        lowSpeedText.text = "$lowSpeed${g_2.o(unit)}"

        retestButton.setOnClickListener(TestSpeedClickListener(this@TestSpeedResultActivity, 1))
        doneButton.setOnClickListener(TestSpeedClickListener(this@TestSpeedResultActivity, 2))
    }

    override fun loadAd() {
        val adEnabled = Preferences.isSpeedResultAdEnabled()
        if (adEnabled) {
            binding?.adContainer?.let { showReportAd(it) }
        }
    }

    override fun onBackPressed() {
        // The back ad gets the lambda that leaves the screen; when showAd returns true this
        // returns early and leaving is left to that lambda, otherwise back proceeds at once.
        if (Preferences.isBackAdEnabled() && showAd(*getAdIds(AdPlaces.back)) { super.onBackPressed() }) return
        super.onBackPressed()
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
