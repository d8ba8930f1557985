/*
 * Compound view that inflates its item layout into itself and keeps the details last set, so the
 * subscribe screen can read them back.
 */
package com.belrador.vpn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.SubscribeItemBinding
import com.android.billingclient.api.SkuDetails

/** One subscription option of the subscribe screen: its title, price and "popular" badge. */
class BillingSkuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout straight to the view.
     */
    private val binding = SubscribeItemBinding.inflate(LayoutInflater.from(context), this)

    private var details: SkuDetails? = null

    /**
     * Read-only view of the details; they change only through setSkuDetails.
     */
    val skuDetails: SkuDetails?
        get() = details

    fun setSkuDetails(skuDetails: SkuDetails?) {
        details = skuDetails
        // Null details give a null price text, so the price shows blank.
        binding.priceText.text = skuDetails?.price
    }

    fun setTitle(title: String) {
        binding.dateText.text = title
    }

    fun setPopular(popular: Boolean) {
        binding.popularText.isVisible = popular
    }
}
