/*
 * Shows a scanning animation while it checks location permission and reads the connected Wi-Fi
 * details, then opens the result screen. The permission step depends on the Android version. The
 * Wi-Fi lookup runs in an async task alongside the animation, and the result screen opens only
 * after both the first animation pass and the task have finished. gpsChannel and gpsResultLauncher
 * are public so LocationPermissionCallback can open location settings and wait for them to return.
 * When ads are enabled, navigation goes through a finishing ad, which calls back into
 * gotoResultActivity through GotoResultAction.
 */
package com.belrador.vpn.ui.wifi

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.getSystemService
import androidx.lifecycle.lifecycleScope
import callback.ContinuationPermissionCallback
import com.belrador.vpn.ad.showFinishAd
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ext.awaitAnimationEnd
import com.belrador.vpn.ui.base.AppActivity
import app.ui.binding.WifiScanBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import permission.PermissionRequest
import util.WifiUtils

class WifiScanActivity : AppActivity<WifiScanBinding>() {
    // 接收定位设置页面返回的结果
    val gpsChannel = Channel<ActivityResult>(Channel.RENDEZVOUS)

    /**
     * This is a property initializer, so the launcher is registered before the activity starts, as
     * the result API requires. Each returned result is forwarded to gpsChannel.
     */
    val gpsResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // With rendezvous capacity, trySend succeeds only if a receive is already suspended;
        // otherwise the result is dropped.
        gpsChannel.trySend(it)
    }

    override fun WifiScanBinding.initView() {
        // 禁止返回键
        onBackPressedDispatcher.addCallback(this@WifiScanActivity) {}
        // The toolbar icon still closes the screen, even though the back key is blocked.
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // Runs in lifecycleScope, so the animation wait and the Wi-Fi task are cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            // 开始一个异步任务，用于获取Wi-Fi信息
            val wifiTask = async {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Android 9 及更高系统要访问定位权限
                    suspendCancellableCoroutine<Boolean> {
                        PermissionRequest(this@WifiScanActivity).apply {
                            permissions(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                            // On Android 9 and later, the callback also requires a location
                            // provider to be on and may send the user to location settings.
                            callback(LocationPermissionCallback(this@WifiScanActivity, it))
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Android 8.x 仅需要请求粗略定位权限
                    suspendCancellableCoroutine<Boolean> {
                        PermissionRequest(this@WifiScanActivity).apply {
                            permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                            callback(ContinuationPermissionCallback(it))
                        }
                    }
                } else { // Android 7 及更低系统不需要定位权限，直接通过
                    true
                }
                // Wi-Fi信息
                val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // Only an active Wi-Fi network yields data. Mobile data, no connection or a
                // missing WifiManager give null.
                if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    val wifiManager = applicationContext.getSystemService<WifiManager>()
                    if (wifiManager == null) {
                        null
                    } else {
                        val info = wifiManager.connectionInfo
                        // Finds the scan entry for the connected network by matching both SSID and
                        // BSSID. scanResult stays null if none matches.
                        val scanResult = wifiManager.scanResults.firstOrNull {
                            it.SSID == WifiUtils.ssidOf(info) && it.BSSID == info.bssid
                        }
                        WifiUtils.WifiData(info, scanResult)
                    }
                } else null
            }
            // The screen is shown for at least one animation pass. If the task finishes early,
            // navigation waits for that pass to end. If the task takes longer, the loop keeps
            // playing until it finishes.
            lottieAnimation.run {
                repeatCount = 0 // 先播放完一次扫描动画
                setSpeed(1.5f)
                playAnimation()
                awaitAnimationEnd()
                repeatCount = ValueAnimator.INFINITE // 再无限循环播放，保持扫描动画直到扫描完成
                playAnimation()
            }
            gotoResult(wifiTask.await())
        }
    }

    private fun gotoResult(wifiData: WifiUtils.WifiData?) {
        if (Preferences.isAdEnabled()) {
            showFinishAd(GotoResultAction(this, wifiData))
        } else {
            gotoResultActivity(wifiData)
        }
    }

    /**
     * Public so GotoResultAction can call it after the ad. Calling finish means the user does not
     * return to the scan screen.
     */
    fun gotoResultActivity(wifiData: WifiUtils.WifiData?) {
        val intent = Intent(this, WifiResultActivity::class.java)
        intent.putExtra("wifi_data", wifiData)
        startActivity(intent)
        finish()
    }
}
