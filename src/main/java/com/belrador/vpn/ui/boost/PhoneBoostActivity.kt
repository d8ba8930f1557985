package com.belrador.vpn.ui.boost

import android.content.Intent
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.ui.BackClickListener
import com.belrador.vpn.ad.showFinishAd
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ext.awaitAnimationEnd
import com.belrador.vpn.ui.base.AppActivity
import app.ui.binding.PhoneBoostBinding
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneBoostActivity : AppActivity<PhoneBoostBinding>() {

    override fun PhoneBoostBinding.initView() {
        val activity = this@PhoneBoostActivity
        // Back presses are swallowed while the boost is running.
        onBackPressedDispatcher.addCallback(activity) {}
        toolbar.setNavigationOnClickListener(BackClickListener(activity))
        lifecycleScope.launch {
            animation.run {
                speed = 2f
                playAnimation()
            }
            // Deleting the cache runs on IO while the animation plays. Waiting for the animation
            // end keeps the result screen from opening before it finishes. The wait starts with
            // the animation, so an end that comes during a long deletion is not missed.
            run {
                val animationEnd = async(start = CoroutineStart.UNDISPATCHED) { animation.awaitAnimationEnd() }
                withContext(Dispatchers.IO) {
                    cacheDir.deleteRecursively()
                }
                animationEnd.await()
            }
            // Both branches open the result screen and finish. With ads enabled this happens only
            // from the finish ad's callback.
            if (Preferences.isAdEnabled()) {
                showFinishAd {
                    startActivity(Intent(activity, PhoneBoostResultActivity::class.java))
                    finish()
                }
            } else {
                startActivity(Intent(activity, PhoneBoostResultActivity::class.java))
                finish()
            }
        }
    }
}
