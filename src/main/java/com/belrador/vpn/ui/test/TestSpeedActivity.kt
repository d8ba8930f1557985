/*
 * Runs a speed test against one randomly chosen URL for at most five seconds and shows the current
 * speed while it runs. It then opens the result screen with the last reading and finishes. When
 * ads are enabled, the result screen opens only from the finish-ad callback.
 */
package com.belrador.vpn.ui.test

import android.animation.ObjectAnimator
import android.content.Intent
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.belrador.vpn.ad.showFinishAd
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ui.base.AppActivity
import app.ui.binding.TestSpeedBinding
import com.belrador.vpn.speedtest.SpeedTestUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.sample
import speed.SpeedInfo

class TestSpeedActivity : AppActivity<TestSpeedBinding>() {

  override fun TestSpeedBinding.initView() {
    val binding = this

    // The enabled empty callback consumes back presses without doing anything, so the screen stays
    // while the test runs.
    onBackPressedDispatcher.addCallback(this@TestSpeedActivity) {  }

    binding.toolbar.setNavigationOnClickListener { onBackPressed() }

    lifecycleScope.launch {
      binding.animationView.setRepeatCount(ObjectAnimator.INFINITE)
      binding.animationView.playAnimation()

      binding.speedText.text = "0 kb/s"

      var result: SpeedInfo? = null
      // After 5,000 ms collection is cancelled and the timeout returns null, but result keeps the
      // last sampled value; it stays null if no reading arrived in time.
      withTimeoutOrNull(5_000) {
        SpeedTestUtil.getChannelFlow(SpeedTestUtil.urls.random())
          .flowOn(Dispatchers.IO)
          .sample(500) // update the speed text at most every 500 ms
          .collect {
            result = it
            binding.speedText.text = it.formatSpeed().let { pair -> "${pair.first} ${pair.second}"  }
          }
      }

      if (Preferences.isAdEnabled()) {
        showFinishAd {
          startActivity(Intent(this@TestSpeedActivity, TestSpeedResultActivity::class.java).apply {
            putExtra("speed_info", result)
          })
          finish()
        }
      } else {
        startActivity(Intent(this@TestSpeedActivity, TestSpeedResultActivity::class.java).apply {
          putExtra("speed_info", result)
        })
        finish()
      }
    }
  }
}
