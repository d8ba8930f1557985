package com.belrador.vpn.ui.start

import android.os.Looper
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.privacyAccepted
import com.belrador.vpn.ui.main.MainActivity
import com.belrador.vpn.ui.privacy.PrivacyActivity
import core.InitState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.MmkvHolder

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun withoutConsentShowsPrivacyElseMainAfterTheAdWait() {
        assertNotNull(MmkvHolder.mmkv)
        assertTrue(InitState.initialized)
        Preferences.privacyAccepted = false

        val first = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(PrivacyActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        Preferences.privacyAccepted = true
        val second = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20_000
        while (shadowOf(second).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertTrue(second.isFinishing)
    }
}
