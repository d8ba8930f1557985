/*
 * Opens the subscription screen with the BillingClient in this build. It checks that the three
 * plan views carry that client's products and prices, and that a click on the yearly plan logs an
 * analytics event but adds no success dialog.
 */
package com.belrador.vpn.ui.subscribe

import android.os.Looper
import android.widget.TextView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vpnproxy.flyvpn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscribeActivityTest {

    @Test
    fun skuViewsShowStoreDetailsAndUnpaidPurchaseShowsNoSuccessDialog() {
        val activity = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // binding is read only after the looper has idled, once the product query has filled the
        // plan views.
        val binding = activity.binding!!

        val skuViews = listOf(binding.skuWeek, binding.skuMonth, binding.skuYear)
        assertEquals(listOf("pia_week", "pia_month", "pia_year"), skuViews.map { it.skuDetails?.sku })
        // The prices come from the billing catalogue; each dollar sign is escaped so Kotlin does
        // not read it as a template.
        assertEquals(listOf("\$2.99", "\$7.99", "\$39.99"), skuViews.map { it.findViewById<TextView>(R.id.price)!!.text.toString() })

        binding.skuYear.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Subscribe_click", Firebase.analytics.events.last().first)
        // launchBillingFlow always reports USER_CANCELED here, so no purchase arrives and the
        // success dialog is never added.
        assertNull(activity.supportFragmentManager.findFragmentByTag("SubscribeSuccessDialog"))
    }
}
