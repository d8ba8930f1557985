/*
 * Shows the account's plan as a free or pro label and, for pro users, the next renewal date worked
 * out from the stored purchase SKU and purchase time. initView first renders from the values
 * already in Preferences. It then refreshes purchases on the IO dispatcher and renders again, and
 * the restore button repeats that refresh on demand. updatePlanInfo reads isPro from Preferences
 * itself, so a refresh must finish updating Preferences before the call.
 */
package com.belrador.vpn.ui.account

import androidx.lifecycle.lifecycleScope
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.purchaseSku
import com.belrador.vpn.common.purchaseTime
import com.belrador.vpn.ext.onClick
import com.belrador.vpn.manager.BillingManager
import com.belrador.vpn.ui.base.AppActivity
import com.vpnproxy.flyvpn.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AccountBinding
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppActivity::class)
class AccountActivity : Hilt_AccountActivity<AccountBinding>() {

    @Inject
    lateinit var billingManager: BillingManager

    override fun AccountBinding.initView() {
        val binding = this
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The device count is always shown as 1 of 1.
        binding.devicesText.text = getString(R.string._d_d_devices, 1, 1)

        binding.restoreButton.onClick(lifecycleScope) {
            withContext(Dispatchers.IO) {
                billingManager.refreshPurchases(true)
            }
            // Preferences are read again here, since values captured before the refresh may be
            // stale.
            updatePlanInfo(binding, Preferences.purchaseSku, Preferences.purchaseTime)
        }

        val currentsku = Preferences.purchaseSku
        val currentTime = Preferences.purchaseTime

        // Rendering from cached values first keeps the screen filled while the refresh runs.
        updatePlanInfo(binding, currentsku, currentTime)

        // The coroutine is tied to the activity's lifecycle, so it is cancelled if the activity is
        // destroyed mid-refresh.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { billingManager.refreshPurchases(true) }
            updatePlanInfo(binding, Preferences.purchaseSku, Preferences.purchaseTime)
        }
    }

    /**
     * currentTime is the purchase time; the date shown is that time plus one billing period.
     */
    fun updatePlanInfo(binding: AccountBinding, sku: String?, currentTime: Long) {
        val activated = Preferences.isPro()
        binding.userModeText.setText(if (activated) R.string.pro else R.string.free)

        // When the user is not pro or no SKU is stored, the label shows the valid_until_format
        // string unformatted.
        if (sku != null && activated) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTime
            // An unrecognised SKU leaves the calendar unchanged, so the purchase date itself is
            // shown.
            when (sku) {
                "pia_week" -> {
                    // Adding one WEEK_OF_MONTH moves the date forward by seven days.
                    calendar.add(Calendar.WEEK_OF_MONTH, 1)
                }

                "pia_month" -> {
                    // Calendar clamps to the month's last day, so a purchase on the 31st before a
                    // 30-day month renews on the 30th.
                    calendar.add(Calendar.MONTH, 1)
                }

                "pia_year" -> {
                    calendar.add(Calendar.YEAR, 1)
                }
            }
            val nextCycleTime = calendar.timeInMillis
            // Uses the default locale's date style, with no time of day.
            binding.validUntilText.text = DateFormat.getDateInstance().format(Date(nextCycleTime))
        } else {
            binding.validUntilText.setText(R.string.valid_until_format)
        }
    }

}
