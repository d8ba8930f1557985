/*
 * Runs the launch activity under Robolectric for three behaviours. The first is routing to the
 * privacy screen or the main screen by the stored consent. The second is loading the start ad only
 * on the first launch when its switch is off. The third is the splash animation, which plays an
 * intro and then loops. The first two tests share launchToMain, which keeps advancing the main
 * looper in 100 ms steps until the activity has started something, for up to 20 seconds of wall
 * time. Preferences is process-wide state, so each test writes the values it relies on before it
 * launches.
 */
package com.belrador.vpn.ui.start

import android.app.Activity
import android.os.Looper
import app.ui.binding.StartBinding
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.privacyAccepted
import com.belrador.vpn.common.vgfConnOpAd
import com.belrador.vpn.ui.main.MainActivity
import com.belrador.vpn.ui.privacy.PrivacyActivity
import com.library.ad.AdConfigManager
import com.library.ad.bean.AdConfig
import core.InitState
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.MmkvHolder
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun withoutConsentShowsPrivacyElseMainAfterTheAdWait() {
        // Checks that storage and the app's initialisation have already run before any Preferences
        // value is written.
        assertNotNull(MmkvHolder.mmkv)
        assertTrue(InitState.initialized)
        Preferences.privacyAccepted = false

        // Without consent, setup alone starts PrivacyActivity and finishes the launch activity.
        val first = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(PrivacyActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        Preferences.privacyAccepted = true
        launchToMain()
    }

    private fun launchToMain() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The main route waits on the start ad, so the looper moves in 100 ms slices with short
        // real sleeps until an activity start shows up or 20 s pass; on time-out,
        // nextStartedActivity is null and the assertion below fails.
        val end = System.currentTimeMillis() + 20_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startAdSwitchedOffIsLoadedOnTheFirstLaunchOnly() {
        Preferences.privacyAccepted = true
        // Starts from firstStartAdLaunch false with vgfConnOpAd off, and gives the "start" place a
        // config with no ad sources.
        Preferences.firstStartAdLaunch = false
        Preferences.vgfConnOpAd = false
        AdConfigManager.update(listOf(AdConfig("start", emptyList())))
        val logged = mutableListOf<String>()
        // A tree that keeps every Timber message lets the test count the log lines that end with
        // loadStartAd.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        })

        launchToMain()
        // The count must be 1 after the first launch and still 1 after the second, so the second
        // launch loads nothing; uprootAll stops later logging from reaching this list.
        val afterFirst = logged.count { it.endsWith("loadStartAd") }
        launchToMain()
        Timber.uprootAll()
        assertEquals(listOf(1, 1), listOf(afterFirst, logged.count { it.endsWith("loadStartAd") }))
    }

    @Test
    fun splashPlaysTheIntroOnceThenLoopsFrom46Percent() {
        // A plain activity hosts the inflated splash layout, so the animation runs without
        // StartActivity's routing.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = StartBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        // The host runs the frames without moving its clock, so the looper would never be idle
        // while the loop runs: it is ended from inside, once its second pass has begun.
        val progress = mutableListOf<Float>()
        var restarts = 0
        lateinit var loop: Job
        binding.animView.addAnimatorUpdateListener {
            // Every frame appends its progress; a value below the previous one means playback
            // jumped back to start a pass.
            val now = binding.animView.progress
            if (progress.isNotEmpty() && now < progress.last()) restarts++
            progress += now
            if (restarts == 2) loop.cancel()
        }
        // The loop runs in a main-thread coroutine, and idle() returns only once the listener has
        // cancelled it.
        loop = MainScope().launch { StartUiHandler.loopStart(binding) }
        shadowOf(Looper.getMainLooper()).idle()

        // Progress steps back where a pass starts: the intro runs up to about 46% once, each pass
        // from there to 100%.
        val firstPass = progress.indices.first { it > 0 && progress[it] < progress[it - 1] }
        val intro = progress.take(firstPass)
        assertTrue(intro.all { it < 0.5f } && intro.any { it in 0.1f..0.4f })
        val passes = progress.drop(firstPass)
        assertTrue(passes.all { it >= 0.44f } && passes.any { it > 0.9f })
        assertEquals(2, restarts)
    }
}
