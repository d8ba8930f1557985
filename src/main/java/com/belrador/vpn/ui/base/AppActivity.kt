/*
 * Adds ad display on top of BaseActivity for the screens that extend it. onCreate sets up the
 * AppLovin SDK with MAX mediation before the base setup runs. onStart calls the loadAd hook once
 * adReady is true. Banners load in a lifecycle coroutine that is cancelled on the next stop.
 * Fullscreen ads show at once only if one is already available. orderPlaces shuffles the placement
 * keys before they are passed to these loaders.
 */
package com.belrador.vpn.ui.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.library.ad.AdConfigManager
import com.library.ad.AdManager
import com.library.ad.AdUtils
import com.library.ad.bean.AdRequest
import com.library.ad.common.AdSize
import com.belrador.vpn.ad.AdUnitIds
import com.belrador.vpn.common.Preferences
import kotlinx.coroutines.launch
import sdkinit.SdkInitializer
import sdkinit.SdkInitializer.adReady

abstract class AppActivity<T : ViewBinding> : BaseActivity<T>() {

    override fun onStart() {
        super.onStart()
        // This runs on every start, not just the first, so an override may reload its ad each time
        // the screen comes back; it is skipped while adReady is false.
        if (adReady.value)
            loadAd()
    }

    open fun loadAd() {}

    fun showViewAdIfExist(places: Array<String>, adParent: ViewGroup, adSize: AdSize) {
        // Clearing first means an ad-free user, or a load that times out or fails, leaves an empty
        // container rather than an old banner.
        adParent.removeAllViews()
        if (Preferences.isAdFree()) return
        val job = lifecycleScope.launch {
            AdManager.load(AdRequest(applicationContext, places.toList(), true))
                .withUnitIds(*AdUnitIds.bannerIds)
                .awaitTask(15_000)
                ?.ad?.show(this@AppActivity) {
                    lifecycle = this@AppActivity.lifecycle
                    container = adParent
                    size = adSize
                    // The ad cache is cleared only when the closed unit id is listed in closeIds;
                    // the container is emptied in every case.
                    onClose = {
                        if (it in AdUnitIds.closeIds)
                            AdUtils.clearCache()
                        adParent.removeAllViews()
                    }
                }
        }
        // Stop waiting for the ad once the screen is no longer visible.
        lifecycle.addObserver(object : LifecycleEventObserver {

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_STOP) {
                    // The observer removes itself on the first ON_STOP, so each call adds one
                    // observer that lasts only until the next stop.
                    lifecycle.removeObserver(this)
                    job.cancel()
                }
            }
        })
    }

    fun showFullscreenAdIfExist(places: Array<String>, onClose: ((String) -> Unit)? = null): Boolean {
        if (Preferences.isAdFree()) return false
        // nextTask is not awaited, so only an ad that is ready now can show; when none is, the
        // elvis operator returns false and the caller handles the event itself.
        val show = AdManager.load(AdRequest(this, places.toList(), true)).withUnitIds(*AdUnitIds.fullscreenIds).nextTask()?.ad?.show(this) {
            lifecycle = this@AppActivity.lifecycle
            onClose?.let { this.onClose = it }
        } ?: false
        return show
    }

    fun isPlaceAvailable(place: String) = AdConfigManager.find(place) != null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The mediation provider is set before initializeSdk, and both run before super.onCreate,
        // on each creation of the activity.
        AppLovinSdk.getInstance(this).mediationProvider = AppLovinMediationProvider.MAX
        AppLovinSdk.initializeSdk(this, SdkInitializer)
        super.onCreate(savedInstanceState)
    }

    /**
     * Example: places ["a","b","c"] with first "b" are shuffled, then "b" is moved to index 0,
     * giving for example ["b","c","a"]. If first is not in places, remove does nothing but it is
     * still added, so the array gains one element.
     */
    fun orderPlaces(places: Array<String>, first: String? = null) = places.toMutableList().apply {
        shuffle()
        first?.let {
            remove(it)
            add(0, it)
        }
    }.toTypedArray()
}
