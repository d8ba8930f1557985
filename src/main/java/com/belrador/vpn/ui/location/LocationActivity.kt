/*
 * Shows location fields from LocationViewModel in text views, toggles a web view and a loading
 * indicator from its LiveData, and places ads. initView sets up the toolbar, the web view and the
 * two observers. loadAd logs an analytics event and, if a preference allows it, shows a medium
 * banner. onBackPressed may show a fullscreen ad first and lets the screen close only after that
 * ad finishes.
 */
package com.belrador.vpn.ui.location

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.belrador.vpn.ad.AdKeys
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.library.ad.common.AdSize
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.ipBackAd
import com.belrador.vpn.common.locationAdSwitch
import com.belrador.vpn.ui.base.AppActivity
import app.ui.binding.LocationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppActivity::class)
class LocationActivity : Hilt_LocationActivity<LocationBinding>() {
    private val viewModel: LocationViewModel by viewModels()

    override fun LocationBinding.initView() {
        apply {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            // Returning true consumes every menu item click, so nothing else handles it.
            toolbar.setOnMenuItemClickListener { true }

            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient(){
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }
            }

            viewModel.location.observe(this@LocationActivity) {
                // A null location hides the web view and leaves the text fields as they are; a
                // non-null one shows it and fills every field.
                webView.isVisible = it != null
                it?.let { location ->
                    country.text = location.country
                    region.text = location.regionName
                    city.text = location.city
                    // Coordinates are shown through toString, so they have no fixed number of
                    // decimals.
                    lat.text = location.lat.toString()
                    lng.text = location.lon.toString()
                    host.text = location.query
                }
            }

            viewModel.isLoading.observe(this@LocationActivity) {
                loading.isVisible = it
            }
        }
    }

    override fun loadAd() {
        Firebase.analytics.logEvent("Home_ip_impression", null)
        // If binding is null, no banner is attempted, but the analytics event above has already
        // been logged.
        binding?.apply {
            if (Preferences.locationAdSwitch) {
                // The banner is placed only when locationAdSwitch is true, inside adContainer at
                // AdSize.Medium.
                showViewAdIfExist(orderPlaces(AdKeys.placeKeys), adContainer, AdSize.Medium)
            }
        }
    }

    override fun onBackPressed() {
        // isShowAd holds whether showFullscreenAdIfExist reports that an ad was shown. In that
        // case super.onBackPressed runs from its callback instead of the line below.
        val isShowAd = if (Preferences.ipBackAd) {
            showFullscreenAdIfExist(orderPlaces(AdKeys.backPlaces)) {
                super.onBackPressed()
            }
        } else false
        // No interstitial was shown, so go back right away
        if (!isShowAd) super.onBackPressed()
    }
}
