/*
 * Runs the speed-test screen against a local API server and follows it to the result screen. It
 * then checks the ping text, and checks that the low-speed figure is 80% of the speed shown. A
 * helper thread moves Robolectric's clock forward while the test thread idles the main looper.
 * This goes on until the next activity is started or 30 s of wall time pass.
 */
package com.belrador.vpn.ui.test

import android.os.Looper
import com.belrador.vpn.common.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import speed.SpeedInfo
import stubserver.ApiServer
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class TestSpeedActivityTest {

    @Test
    fun fiveSecondDownloadOpensTheResultWithPingAndEightyPercentFigure() {
        // Port 0 lets the server pick a free port; the app is pointed at that base URL before the
        // activity is built, so the download goes to this server.
        val server = ApiServer.start(0)
        Preferences.apiBaseUrl = server.baseUrl()
        val activity = Robolectric.buildActivity(TestSpeedActivity::class.java).setup().get()
        // The download times itself with the test clock, so a helper thread keeps that clock moving
        // while the main looper runs.
        val clock = thread {
            while (!Thread.currentThread().isInterrupted) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(5))
                runCatching { Thread.sleep(2) }.onFailure { return@thread }
            }
        }
        var next = shadowOf(activity).peekNextStartedActivity()
        val deadline = System.currentTimeMillis() + 30_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).peekNextStartedActivity()
        }
        // Interrupting the clock thread ends it, either through the loop check or through the
        // sleep throwing into onFailure; only then is the server stopped.
        clock.interrupt()
        server.stop()

        // The result intent carries the measured SpeedInfo, which must show some bytes and a
        // non-zero elapsed time.
        val info = next!!.getParcelableExtra<SpeedInfo>("speed_info")!!
        assertTrue(info.bytes > 0 && info.elapsed > 0)
        val result = Robolectric.buildActivity(TestSpeedResultActivity::class.java, next).setup().get().binding!!
        assertEquals("${info.ping}ms", result.pingText.text.toString())
        val number = { text: CharSequence -> text.takeWhile { it.isDigit() || it == '.' }.toString().toDouble() }
        // Both texts are cut down to their leading digits and dots; the 0.051 tolerance allows the
        // low figure to be rounded, so a speed of 12.3 gives 9.84 and passes against 9.8.
        assertEquals(number(result.speedText.text) * .8, number(result.lowSpeedText.text), 0.051)
    }
}
