package com.belrador.vpn.ui.location

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.view.isVisible
import ads.AdPlaces
import base.BaseLocationActivity
import binding.LayoutBinding
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.library.ad.common.AdSize
import com.belrador.vpn.common.Preferences
import app.ui.binding.LocationBinding

class LocationActivity : BaseLocationActivity() {
    private val viewModel: LocationViewModel by viewModels()

    override fun setupBinding(binding: LayoutBinding) {
        (binding as LocationBinding).apply {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            // Returning true marks every menu click as handled, with no other action.
            toolbar.setOnMenuItemClickListener { true }

            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient(){
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }
            }

            viewModel.location.observe(this@LocationActivity) {
                // The web view stays hidden until a location is present, and hides again if it
                // becomes null.
                webView.isVisible = it != null
            }

            viewModel.isLoading.observe(this@LocationActivity) {
                loading.isVisible = it
            }
        }
    }

    override fun showBannerAd() {
        Firebase.analytics.logEvent("Home_ip_impression", null)
        (getBinding() as LocationBinding?)?.apply {
            if (Preferences.showLocationBanner) {
                showAd(getAdIds(AdPlaces.placeBanner), adContainer, AdSize.Medium)
            }
        }
    }

    override fun onBackPressed() {
        // When an interstitial is shown, going back is left to its callback; the returned flag
        // tells whether that happened, so back navigation runs once.
        val isShowAd = if (Preferences.showBackAd) {
            showInters(*getAdIds(AdPlaces.placeInters)) {
                super.onBackPressed()
            }
        } else false
        // No interstitial was shown, so go back right away
        if (!isShowAd) super.onBackPressed()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
