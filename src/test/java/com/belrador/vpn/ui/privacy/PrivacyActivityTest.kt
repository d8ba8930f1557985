/*
 * Checks PrivacyActivity's consent flow, with privacyAccepted reset to false before each test. The
 * policy text must carry exactly one ClickableSpan, and it opens WebActivity. The agree button
 * stores consent, starts StartActivity and finishes. The close button finishes without storing
 * consent or starting anything.
 */
package com.belrador.vpn.ui.privacy

import android.text.Spanned
import android.text.style.ClickableSpan
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.privacyAccepted
import com.belrador.vpn.ui.start.StartActivity
import com.belrador.vpn.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest {

    @Before
    fun setUp() {
        Preferences.privacyAccepted = false
    }

    @Test
    fun policyLinkOpensThePageAndAgreeStoresConsentAndGoesOn() {
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        val binding = activity.binding!!
        val text = binding.privacyPolicyText.text as Spanned
        // single() fails if the text holds no clickable span or more than one.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(binding.privacyPolicyText)
        assertEquals(WebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        binding.agreeButton.performClick()
        assertTrue(Preferences.privacyAccepted)
        // The web page intent has already been taken off the queue, so the next started activity
        // is the start screen.
        assertEquals(StartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeLeavesWithoutConsent() {
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        activity.binding!!.closeButton.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(Preferences.privacyAccepted)
        // Nothing was started, so the queue of started activities is empty.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
