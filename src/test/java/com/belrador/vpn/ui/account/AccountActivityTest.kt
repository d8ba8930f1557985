/*
 * Checks AccountActivity's plan display against purchases recorded through the billing client's
 * test hooks. Each test records or stores a purchase, launches the activity and polls until the
 * refresh draws the expected mode text. It then compares the valid-until date, formatted with the
 * default date format. clearPurchases wipes both the recorded purchases and the stored purchase
 * SKU after every test, so no plan carries over between tests.
 */
package com.belrador.vpn.ui.account

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.purchaseSku
import com.belrador.vpn.common.purchaseTime
import com.vpnproxy.flyvpn.R
import java.text.DateFormat
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {

    @After
    fun clearPurchases() {
        BillingClient.clearPurchasesForTest()
        Preferences.purchaseSku = null
    }

    /** The refresh runs on the IO dispatcher and draws on the main looper. */
    private fun waitUntil(check: () -> Boolean) {
        // Up to 200 tries 10 ms apart, about two seconds in all. Each try idles the main looper so
        // that posted UI updates run before the check.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    @Test
    fun monthPurchaseShowsProUntilSameDayNextMonthClampedToMonthEnd() {
        // January 31 has no counterpart in February 2023, so a month plan bought then must end on
        // February 28, not roll into March.
        val bought = Calendar.getInstance().apply { set(2023, Calendar.JANUARY, 31, 12, 0) }
        BillingClient.recordPurchaseForTest("pia_month", bought.timeInMillis)

        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val binding = activity.binding!!

        waitUntil { binding.userModeText.text == activity.getString(R.string.pro) }
        val until = Calendar.getInstance().apply { set(2023, Calendar.FEBRUARY, 28, 12, 0) }
        assertEquals(DateFormat.getDateInstance().format(until.time), binding.validUntilText.text.toString())
    }

    @Test
    fun refreshClearsStoredPurchaseTheStoreLacksAndRestoreShowsTheRestoredPlan() {
        // A stored week purchase that the store has no record of. The refresh must fall back to
        // the free mode.
        Preferences.purchaseSku = "pia_week"
        Preferences.purchaseTime = 1L

        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val binding = activity.binding!!
        waitUntil { binding.userModeText.text == activity.getString(R.string.free) }

        // The store now holds a year purchase made 5 ms after the epoch, and restore must adopt
        // it.
        BillingClient.recordPurchaseForTest("pia_year", 5L)
        binding.restoreButton.performClick()
        waitUntil { binding.userModeText.text == activity.getString(R.string.pro) }
        assertEquals("pia_year", Preferences.purchaseSku)
        // The expected end is one year after the purchase time, formatted the same way as the
        // expected text on screen.
        val until = Calendar.getInstance().apply { timeInMillis = 5L; add(Calendar.YEAR, 1) }
        assertEquals(DateFormat.getDateInstance().format(until.time), binding.validUntilText.text.toString())
    }
}
