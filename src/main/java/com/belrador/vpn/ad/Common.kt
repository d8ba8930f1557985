/*
 * Two AppActivity helpers show ads only when isPlaceAvailable allows their place ("report" or
 * "finish"). showReportAd loads a medium banner into the caller's container, tied to the activity
 * lifecycle. showFinishAd tries a fullscreen ad, then calls next directly if none was shown.
 */
package com.belrador.vpn.ad

import android.view.ViewGroup
import com.library.ad.AdManager
import com.library.ad.AdUtils
import com.library.ad.bean.AdRequest
import com.library.ad.common.AdSize
import com.belrador.vpn.ui.base.AppActivity

/**
 * 播放报告页广告
 *
 * @param container 广告容器
 * @return 是否播放广告
 */
fun AppActivity<*>.showReportAd(container: ViewGroup): Boolean {
    // The && short-circuits, so nothing loads when the place is unavailable.
    val ad = isPlaceAvailable("report") && run {
        AdManager.load(AdRequest(this, listOf(*orderPlaces(AdKeys.placeKeys + "list", "report")), true))
            .withUnitIds(*AdUnitIds.bannerIds)
            .nextTask()?.ad?.show(this) {
                lifecycle = this@showReportAd.lifecycle
                this.container = container
                size = AdSize.Medium
                // Clears the ad cache only for ids in closeIds, but always empties the container.
                onClose = { id ->
                    if (id in AdUnitIds.closeIds) {
                        AdUtils.clearCache()
                    }
                    container.removeAllViews()
                }
            } ?: false
    }

    return ad
}

/**
 * 播放finish广告
 *
 * @param next 播放完后的回调
 *
 * @return 是否已播放广告
 */
fun AppActivity<*>.showFinishAd(next: () -> Unit): Boolean {
    val ad = if (isPlaceAvailable("finish")) {
        showFullscreenAdIfExist(
            orderPlaces(AdKeys.finishKeys, "finish")
        ) {
            next()
        }.also {
            // No ad was shown, so next is called here instead.
            if (!it) {
                next()
            }
        }
    } else {
        // The place is unavailable, so next runs at once and the result is false.
        next()
        false
    }

    return ad
}
