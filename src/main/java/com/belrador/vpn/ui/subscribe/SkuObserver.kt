/*
 * Routes each new list of subscription details to the three option views, matched by product id.
 */
package com.belrador.vpn.ui.subscribe

import androidx.lifecycle.Observer
import app.ui.binding.SubscribeBinding
import com.android.billingclient.api.SkuDetails

/** Hands each SKU view the details of its sku. */
class SkuObserver(private val binding: SubscribeBinding) : Observer<List<SkuDetails>> {

    override fun onChanged(value: List<SkuDetails>) {
        // find yields null for an id missing from the list, which clears that view's details and
        // price.
        binding.skuWeek.setSkuDetails(value.find { it.sku == "pia_week" })
        binding.skuMonth.setSkuDetails(value.find { it.sku == "pia_month" })
        binding.skuYear.setSkuDetails(value.find { it.sku == "pia_year" })
    }
}
