/*
 * Shows a speed test result: initView fills ping, speed and a reduced speed from a SpeedInfo
 * extra, and gives the toolbar, retest and done views separate TestSpeedClickListener instances
 * numbered 0, 1 and 2. A report ad and a back-press fullscreen ad are shown only when their
 * preferences allow.
 */
package com.belrador.vpn.ui.test

import com.belrador.vpn.ad.AdKeys
import com.belrador.vpn.ad.showReportAd
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.backAdEnabled
import com.belrador.vpn.common.speedTestAd
import com.belrador.vpn.ui.base.AppActivity
import app.ui.binding.SpeedResultBinding
import kotlin.random.Random
import speed.SpeedInfo
import app.ui.TestSpeedClickListener

class TestSpeedResultActivity : AppActivity<SpeedResultBinding>() {

    override fun SpeedResultBinding.initView() {
        toolbar.setNavigationOnClickListener(TestSpeedClickListener(this@TestSpeedResultActivity, 0))
        // Without passed speed info a random result is shown
        val speedInfo = intent.getParcelableExtra<SpeedInfo>("speed_info") ?: SpeedInfo(
            Random.nextLong(1048576L, 5242880L),
            1000L,
            Random.nextInt(100, 300)
        )
        pingText.text = "${speedInfo.ping}ms"
        val (speed, unit) = speedInfo.formatSpeed()
        speedText.text = "$speed${unit.replaceFirstChar { it.uppercase() }}"

        // 80% of the measured speed, or the raw text if it is not a number
        val lowSpeed = speed.toDoubleOrNull()?.let { "%.1f".format(it * .8) } ?: speed
        lowSpeedText.text = "$lowSpeed${unit.replaceFirstChar { it.uppercase() }}"

        retestButton.setOnClickListener(TestSpeedClickListener(this@TestSpeedResultActivity, 1))
        doneButton.setOnClickListener(TestSpeedClickListener(this@TestSpeedResultActivity, 2))
    }

    override fun loadAd() {
        val adEnabled = Preferences.speedTestAd
        if (adEnabled) {
            binding?.adContainer?.let { showReportAd(it) }
        }
    }

    override fun onBackPressed() {
        // When the back ad preference is off, the ad call is skipped by short-circuiting; when the
        // ad call returns true, this method returns and leaves back navigation to the passed
        // lambda.
        if (Preferences.backAdEnabled && showFullscreenAdIfExist(orderPlaces(AdKeys.backPlaces)) { super.onBackPressed() }) return
        super.onBackPressed()
    }
}
