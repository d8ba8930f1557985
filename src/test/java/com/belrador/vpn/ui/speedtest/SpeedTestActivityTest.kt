/*
 * Checks two helpers of the speed screen on an activity that Robolectric builds: the unit limits
 * in formatSpeed and the clamping in calcProgress.
 */
package com.belrador.vpn.ui.speedtest

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeedTestActivityTest {

    @Test
    fun formatSpeedUsesStrictDecimalLimitsAndProgressSaturates() {
        // Exactly 1,000,000 stays in kb/s as 1000.0, and 1,000,000,000 stays in mb/s, so a unit
        // steps up only above its limit, as 1,000,000,001 shows by becoming 1.0 gb/s.
        assertEquals("1000.0" to "kb/s", SpeedTestActivity.formatSpeed(1_000_000))
        assertEquals("1.2" to "mb/s", SpeedTestActivity.formatSpeed(1_234_567))
        assertEquals("1000.0" to "mb/s", SpeedTestActivity.formatSpeed(1_000_000_000))
        assertEquals("1.0" to "gb/s", SpeedTestActivity.formatSpeed(1_000_000_001))

        val activity = Robolectric.buildActivity(SpeedTestActivity::class.java).get()
        assertEquals(0f, activity.calcProgress(0), 0f)
        // 100,000,000 already gives full progress, and three times that still gives 1.
        assertEquals(1f, activity.calcProgress(100_000_000), 0f)
        assertEquals(1f, activity.calcProgress(300_000_000), 0f)
    }
}
