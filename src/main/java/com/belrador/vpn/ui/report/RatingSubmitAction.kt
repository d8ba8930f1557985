/*
 * Acts on a star rating: a rating below 4 opens an email compose screen, and 4 or more opens the
 * app's store listing, with the store web page as a fallback.
 */
package com.belrador.vpn.ui.report

import android.content.Intent
import android.net.Uri
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.hasRated

class RatingSubmitAction(private val rating: Float, private val activity: ReportActivity) {
    operator fun invoke() {
        // The test is strict, so 3.5 goes to email and 4.0 goes to the store.
        if (rating < 4) {
            val address = "feedback@mail.example"
            try {
                val uri = Uri.parse("mailto:$address")
                val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, uri)
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(emailIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val appPackageName = activity.packageName
            try {
                val rateIntent = Intent(Intent.ACTION_VIEW)
                rateIntent.data = Uri.parse("market://details?id=$appPackageName")
                // Tying the intent to the store package makes resolveActivity return null when
                // that app is absent, which selects the web fallback.
                rateIntent.setPackage("com.android.vending")
                if (rateIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(rateIntent)
                } else {
                    // Falls back to the store web page when the Play Store app can't handle it
                    val webIntent = Intent(Intent.ACTION_VIEW)
                    webIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    if (webIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(webIntent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Set on every path, even when no screen opened or an exception was caught.
        Preferences.hasRated = true
    }
}
