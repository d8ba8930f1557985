/*
 * Fills the cache directory with 3000 small files, starts PhoneBoostActivity and waits for it to
 * open PhoneBoostResultActivity. It then checks that the junk directory was removed. The wait
 * advances the main looper's clock in 100 ms steps, so animations and posted work move forward
 * between checks.
 */
package com.belrador.vpn.ui.boost

import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhoneBoostActivityTest {

    @Test
    fun boostDeletesALargeCacheAndOpensItsResult() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Deleting this many files outlasts the animation.
        val junk = File(context.cacheDir, "junk").apply { mkdirs() }
        repeat(3000) { File(junk, "file$it.tmp").writeText("cached") }
        val activity = Robolectric.buildActivity(PhoneBoostActivity::class.java).setup().get()

        var next = shadowOf(activity).peekNextStartedActivity()
        // At most 100 rounds of 100 ms of looper time, about ten seconds of animation time. Each
        // round also sleeps a little in real time so work on other threads can progress.
        repeat(100) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(5)
                next = shadowOf(activity).peekNextStartedActivity()
            }
        }

        assertEquals(PhoneBoostResultActivity::class.java.name, next!!.component!!.className)
        // The whole junk folder must be gone, not just the files inside it.
        assertFalse(junk.exists())
    }
}
