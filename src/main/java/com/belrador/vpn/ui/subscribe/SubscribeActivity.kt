/*
 * Shows three subscription options and turns a tap on one into a billing purchase, showing a
 * success dialog when the purchase returns OK. The option views start without details and are
 * filled from the billing manager's details flow through SkuObserver. Taps pass through a
 * main-thread actor, so onClickSku runs for one option at a time. Details and purchases are
 * queried only after the billing manager connects.
 */
package com.belrador.vpn.ui.subscribe

import android.os.Bundle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.belrador.vpn.manager.BillingManager
import com.belrador.vpn.ui.base.AppActivity
import com.belrador.vpn.widget.BillingSkuView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SubscribeBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import dialog.SubscribeSuccessDialog

@AndroidEntryPoint(AppActivity::class)
class SubscribeActivity : Hilt_SubscribeActivity<SubscribeBinding>() {

  /**
   * Read from the launching intent on each access; when the extra is absent it is null and the
   * analytics events carry no entrance parameter.
   */
  val entrance: String?
    get() = intent.getStringExtra("entrance")

  @Inject
  lateinit var billingManager: BillingManager

  override fun SubscribeBinding.initView() {
    val binding = this

    binding.backButton.setOnClickListener { onBackPressed() }

    val billingSkuWeek = binding.skuWeek
    billingSkuWeek.setSkuDetails(null)
    billingSkuWeek.setTitle("Per week")
    billingSkuWeek.setPopular(false)

    val billingSkuMonth = binding.skuMonth
    billingSkuMonth.setSkuDetails(null)
    billingSkuMonth.setTitle("Per month")
    billingSkuMonth.setPopular(false)

    val billingSkuYear = binding.skuYear
    billingSkuYear.setSkuDetails(null)
    billingSkuYear.setTitle("Per year")
    billingSkuYear.setPopular(true)

    // handles sku clicks one at a time
    val skuActor = lifecycleScope.actor<BillingSkuView>(Dispatchers.Main) {
      // The actor's channel is rendezvous by default, so trySend below succeeds only while this
      // loop waits: taps during a running purchase are dropped, and views whose details are still
      // null are ignored.
      for (billingSkuView in channel) {
        billingSkuView.skuDetails?.let { sku -> onClickSku(sku) }
      }
    }

    sequenceOf(billingSkuWeek, billingSkuMonth, billingSkuYear).forEachIndexed { _, billingSkuView ->
      billingSkuView.setOnClickListener { skuActor.trySend(billingSkuView) }
    }

    billingManager.skuDetailsFlow.asLiveData().observe(this@SubscribeActivity, SkuObserver(binding))
    lifecycleScope.launch(Dispatchers.Main) {
      // A false result ends the coroutine, leaving the views without details.
      val result = billingManager.connect()
      if (!result) {
        return@launch
      }
      billingManager.querySkuDetails()
      billingManager.queryPurchases()
    }
  }

  override fun loadAd() {
    Firebase.analytics.logEvent("Subscribe_impression", Bundle().apply {
      entrance?.let { putString("entrance", it) }

    })
  }

  suspend fun onClickSku(skuDetails: SkuDetails) {
    Firebase.analytics.logEvent("Subscribe_click", Bundle().apply {
      entrance?.let { putString("entrance", it) }

    })

    // Only an OK response code opens the success dialog, whose close action leaves this screen.
    val result = billingManager.launchBillingFlow(this, skuDetails, entrance)
    if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
      SubscribeSuccessDialog().apply {
        onClose = {
          onBackPressed()
        }
      }.show(supportFragmentManager, "SubscribeSuccessDialog")
    }
  }

}
