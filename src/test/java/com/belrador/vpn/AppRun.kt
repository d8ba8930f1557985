/*
 * Walks the app's screens in a single Robolectric test. Each pass builds the activity the current
 * intent names, runs five seconds of queued main-looper work and prints the visible texts. It then
 * follows whichever activity that screen started next.
 */
package com.belrador.vpn

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belrador.vpn.common.Preferences
import com.vpnproxy.flyvpn.R
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/**
 * The README's start command (run by name only): starts the manifest's launcher activity against the
 * stand-in API server, agrees to the privacy policy when asked, and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {

    @Test
    fun run() {
        val server = ApiServer.start(0)
        // Set before the first activity is built, so every API call made during the walk reaches
        // the local server.
        Preferences.apiBaseUrl = server.baseUrl()
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Advances the main looper by 5 s of its clock, so work posted with delays runs before
            // the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            println("== ${type.simpleName}")
            printTexts(activity.window.decorView)
            // Only some screens have an agree button; elsewhere findViewById returns null and
            // nothing is clicked.
            activity.findViewById<View>(R.id.agree)?.performClick()
            // Null when the screen started nothing, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        server.stop()
    }

    private fun printTexts(view: View) {
        // Recurses through the whole view tree and prints only shown, non-blank TextViews, which
        // includes buttons because Button extends TextView.
        if (view is TextView && view.isShown && view.text.isNotBlank()) println("   ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
