/*
 * Shows the report screen. It spins a star on the rating bar and sends rating changes to
 * RatingSubmitAction. Observers bind the server, the VPN state and the connected flag to the
 * views, and click listeners cover the toolbar and three tool buttons. loadAd logs an impression
 * and fills the ad container, and a back press may first go through a fullscreen ad.
 */
package com.belrador.vpn.ui.report

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.belrador.vpn.ad.AdKeys
import com.belrador.vpn.ad.showReportAd
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.backAdEnabled
import com.belrador.vpn.ui.base.AppActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ReportBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import observers.ServerObserver
import reportscreen.ReportBindingObserver
import reportscreen.ReportClickListener

@Suppress("TooManyFunctions")
@AndroidEntryPoint(AppActivity::class)
class ReportActivity : Hilt_ReportActivity<ReportBinding>() {
    
    private val viewModelLazy = viewModels<ReportViewModel>()
    val viewModel: ReportViewModel
        get() = viewModelLazy.value

    override fun ReportBinding.initView() {
        // Runs in lifecycleScope, so the loop ends when the activity is destroyed.
        lifecycleScope.launch {
            // Spins the last star of the rating bar every two seconds
            while (isActive) {
                ratingBar.children.lastOrNull()?.run {
                    // A full turn about the star's own centre lasting 1 s; with the 2 s delay the
                    // star rests for about 1 s between spins.
                    val animation = RotateAnimation(
                        0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    animation.duration = 1000L
                    startAnimation(animation)
                }
                delay(2000L)
            }
        }
        // Each callback builds and runs a new action, so each one launches email or the store
        // again and sets hasRated.
        ratingBar.setOnRatingChangeListener { _, rating, _ ->
            RatingSubmitAction(rating, this@ReportActivity)()
        }

        // Each observer is tied to the activity as its lifecycle owner, so it stops receiving
        // updates when the activity is destroyed.
        viewModel.server.observe(this@ReportActivity, ServerObserver(this@ReportActivity, this))
        viewModel.vpnState.observe(this@ReportActivity, ReportBindingObserver(this, 0))
        viewModel.connected.observe(this@ReportActivity, ReportBindingObserver(this, 1))
        toolbar.setNavigationOnClickListener(ReportClickListener(this@ReportActivity, 0))
        buttonWifiSecurity.setOnClickListener(ReportClickListener(this@ReportActivity, 1))
        buttonPhoneBoost.setOnClickListener(ReportClickListener(this@ReportActivity, 2))
        buttonSpeedTest.setOnClickListener(ReportClickListener(this@ReportActivity, 3))
    }

    override fun loadAd() {
        Firebase.analytics.logEvent("Report_impression", null)
        // No ad is shown if the binding is already null.
        binding?.let { showReportAd(it.adContainer) }
    }

    override fun onBackPressed() {
        // With back ads on, the ad call receives a lambda that does the normal back. If the call
        // returns true, this method returns at once, so going back is left to that lambda;
        // otherwise back proceeds right away.
        if (Preferences.backAdEnabled && showFullscreenAdIfExist(orderPlaces(AdKeys.reportBack)) {
                super.onBackPressed()
            }) return
        super.onBackPressed()
    }
}
