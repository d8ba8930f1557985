package com.belrador.vpn.ui.account

import androidx.lifecycle.lifecycleScope
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.manager.BillingManager
import com.vpnproxy.flyvpn.R
import dagger.hilt.android.AndroidEntryPoint
import fa.AppDispatchers
import fb.DateFormats
import app.ui.binding.AccountBinding
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lb.BaseActivity

@AndroidEntryPoint
class AccountActivity : BaseActivity<AccountBinding>() {

    @Inject
    lateinit var billingManager: BillingManager

    override fun initView(binding: AccountBinding) {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.devicesText.text = getString(R.string._d_d_devices, 1, 1)

        binding.restore.onClick {
            withContext(AppDispatchers.Background.context) {
                billingManager.refreshPurchases(true)
            }
        }

        val currentsku = Preferences.currentSku()
        val currentTime = Preferences.purchaseTime()

        // Shows the stored plan at once; the refresh below redraws it after purchases are
        // reloaded.
        updatePlanInfo(binding, currentsku, currentTime)

        lifecycleScope.launch(AppDispatchers.Background.context) {
            billingManager.refreshPurchases(true)
            updatePlanInfo(binding, Preferences.currentSku(), Preferences.purchaseTime())
        }
    }

    fun updatePlanInfo(binding: AccountBinding, sku: String?, currentTime: Long) {
        val activated = Preferences.isPro()
        binding.userModeText.setText(if (activated) R.string.pro else R.string.free)

        if (sku != null && activated) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTime
            // An unrecognised sku adds nothing, so the purchase time itself is shown.
            when (sku) {
                "pia_week" -> {
                    // Adds exactly seven days.
                    calendar.add(Calendar.WEEK_OF_MONTH, 1)
                }

                "pia_month" -> {
                    // Calendar clamps the day, so a purchase on day 31 ends on the last day of a
                    // shorter month.
                    calendar.add(Calendar.MONTH, 1)
                }

                "pia_year" -> {
                    calendar.add(Calendar.YEAR, 1)
                }
            }
            val nextCycleTime = calendar.timeInMillis
            binding.validUntilText.text = DateFormats.dateFormat.format(Date(nextCycleTime))
        } else {
            // Free users, or pro users without a stored sku, see this string instead of a date.
            binding.validUntilText.setText(R.string.valid_until_format)
        }
    }

}
