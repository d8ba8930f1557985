/*
 * Shows the result after a boost and sends its toolbar and two buttons to ResultClickListener.
 * When ads are enabled, it puts a report ad in adContainer. On back press it may show a fullscreen
 * ad first.
 */
package com.belrador.vpn.ui.boost

import com.belrador.vpn.ad.AdKeys
import clicklistener.ResultClickListener
import com.belrador.vpn.ad.showReportAd
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.backAdEnabled
import com.belrador.vpn.ui.base.AppActivity
import app.ui.binding.BoostResultBinding

class PhoneBoostResultActivity : AppActivity<BoostResultBinding>() {

    override fun BoostResultBinding.initView() {
        // The indices 0, 1 and 2 tell the shared listener which control was tapped.
        toolbar.setNavigationOnClickListener(ResultClickListener(this@PhoneBoostResultActivity, 0))
        wifiButton.setOnClickListener(ResultClickListener(this@PhoneBoostResultActivity, 1))
        testButton.setOnClickListener(ResultClickListener(this@PhoneBoostResultActivity, 2))
    }

    override fun loadAd() {
        if (Preferences.isAdEnabled())
            binding?.adContainer?.apply {
                showReportAd(this)
            }
    }

    override fun onBackPressed() {
        // If an ad shows, the real back action runs later from the ad's close callback; otherwise
        // it runs at once below.
        val isShowAd = if (Preferences.backAdEnabled)
            showFullscreenAdIfExist(orderPlaces(AdKeys.backPlaces)) { super.onBackPressed() } else false
        if (isShowAd)
            return
        super.onBackPressed()
    }
}
