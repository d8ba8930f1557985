/*
 * Decides where the app goes at launch. If privacy has not been accepted, it opens the privacy
 * screen. Otherwise it shows a splash that preloads ad places, loops an animation and waits for
 * the start and home ad loads together. It then shows the start ad if one loaded and opens the
 * main screen when that ad closes, or right away if nothing was shown.
 */
package com.belrador.vpn.ui.start

import android.content.Intent
import app.ui.binding.StartBinding
import com.belrador.vpn.ad.AdKeys
import com.belrador.vpn.ad.AdUnitIds
import com.library.ad.AdManager
import com.library.ad.bean.AdLoadTask
import timber.log.Timber
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.privacyAccepted
import com.belrador.vpn.common.startTime
import com.belrador.vpn.common.vgfConnOpAd
import com.belrador.vpn.ext.awaitAnimationEnd
import com.belrador.vpn.ui.base.AppActivity
import com.belrador.vpn.ui.main.MainActivity
import com.belrador.vpn.ui.privacy.PrivacyActivity
import com.library.ad.bean.AdRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class StartActivity : AppActivity<StartBinding>() {

	companion object{

		@JvmStatic
		fun openMainActivity(activity: StartActivity){
			// Finishing here takes the splash off the back stack, so pressing back in the main
			// screen does not return to it.
			activity.startActivity(Intent(activity, MainActivity::class.java))
			activity.finish()
		}

	}

	override fun StartBinding.initView() {

		if (!Preferences.privacyAccepted) {
			startActivity(Intent(this@StartActivity, PrivacyActivity::class.java))
			finish()
			// Zero resources turn off the transition animation for this hand-off, and the return
			// stops any ad work from starting.
			overridePendingTransition(0, 0)
			return
		}

		lifecycleScope.launch{
			// This preload's returned task is not awaited. Only the start and home loads below
			// hold up the splash.
			AdManager.load(AdRequest(applicationContext, (AdKeys.baseKeys + "report" + "list").toList(), true))

			// This runs as a sibling of the ad loads, so the animation keeps playing while they
			// wait. It is cancelled once both loads finish.
			val loopAnimJob = launch {
				StartUiHandler.loopStart(this@initView)
			}

			val adJob = async<AdLoadTask?>{
				// The flag is set on the first run, so only the very first launch ever counts as
				// cold.
				val isColdLaunch = !Preferences.firstStartAdLaunch

				if (isColdLaunch) {
					Preferences.firstStartAdLaunch = true
				}

				// The start ad is allowed on the first launch even when it is switched off
				if (!Preferences.vgfConnOpAd && !isColdLaunch) {
					return@async null
				}

				if (!isPlaceAvailable("start")) {
					return@async null
				}

				Timber.d("${this@StartActivity}, loadStartAd")

				// The wait is capped at startTime seconds, for example 5 gives 5000 ms.
				AdManager.load(
					AdRequest(
						this@StartActivity,
						orderPlaces(AdKeys.startKeys, "start").toList(),
						true
					)
				).withUnitIds(*(AdUnitIds.startUnitIds + "start")).awaitTask(Preferences.startTime * 1000L)
			}

			val homeAdJob = async<AdLoadTask?> {

				Timber.d("${this@StartActivity}, loadHomeAd")

				AdManager.load(
					AdRequest(applicationContext, orderPlaces(AdKeys.homeKeys, "home").toList(), true)
				).awaitTask(Preferences.startTime * 1000L)

			}

			// Both loads must finish. If either one fails, awaitAll throws and the rest of this
			// block does not run.
			awaitAll(adJob, homeAdJob)

			loopAnimJob.cancel()
			// This lets the current animation pass finish before switching screens. ensureActive
			// then stops here if the activity's scope was cancelled in the meantime.
			this@initView.animView.awaitAnimationEnd()
			ensureActive()

			if (adJob.isCompleted) {

				// The result is null when the start ad was skipped because it is switched off or
				// its place is unavailable.
				val task = adJob.getCompleted()

				val ad = task?.ad

				// showResult is false when there is no task, no ad, or show itself returns false.
				// In that case main is opened below; otherwise onClose opens it.
				val showResult = ad?.show(this@StartActivity, builder = {

					this.lifecycle = this@StartActivity.lifecycle

					this.onClose = {
						openMainActivity(this@StartActivity)
					}

				}) ?: false
				Timber.d("this: ${this@StartActivity}, showAd: $showResult, ad = $ad")
				if (!showResult) {
					openMainActivity(this@StartActivity)
				}

			} else {
				adJob.cancel()
				adJob.join()
				openMainActivity(this@StartActivity)
			}

		}

	}


	/**
	 * The empty body ignores back presses, so the splash cannot be dismissed while loading.
	 */
	override fun onBackPressed() {
	}

	override fun onDestroy() {
		super.onDestroy()
		Timber.d("onDestroy")
	}
}
