/*
 * Checks that WebActivity.start builds an intent which, once the activity is created from it,
 * loads the named file from the app's assets into its WebView.
 */
package com.belrador.vpn.ui.web

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Test
    fun startLoadsTheAssetPage() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebActivity.start(caller, "privacy_policy.html")

        // Robolectric only records the start, so the recorded intent is replayed here to build
        // WebActivity.
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()

        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web.binding!!.webView).lastLoadedUrl)
    }
}
