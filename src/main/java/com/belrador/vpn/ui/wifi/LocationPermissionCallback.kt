/*
 * Resumes a suspended permission request with a Boolean once location permission results arrive.
 * If neither GPS nor network location is enabled, it opens the system location settings through
 * the activity's gpsResultLauncher and waits on gpsChannel for that screen to return. It then
 * rechecks both providers and resumes with whether either is on. Otherwise it resumes with
 * areAllGranted.
 */
package com.belrador.vpn.ui.wifi

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import permission.PermissionCallback
import kotlin.coroutines.resume

class LocationPermissionCallback(
    private val activity: WifiScanActivity,
    private val continuation: CancellableContinuation<Boolean>,
) : PermissionCallback {
    override fun onResult(permissions: List<String>?, areAllGranted: Boolean) {
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // On this path areAllGranted is not used: the result depends only on the provider check
        // made after settings returns.
        if (!gpsEnabled && !networkEnabled) {
            // The receiver is started before the settings screen is launched, because a rendezvous
            // trySend delivers only to a receive that is already waiting.
            activity.lifecycleScope.launch {
                activity.gpsChannel.receive()
                val locationManager =
                    activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val networkEnabled =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                // For example, if the user enables only network location, this resumes with true.
                continuation.resume(gpsEnabled || networkEnabled)
            }
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.gpsResultLauncher.launch(intent)
            return
        }
        continuation.resume(areAllGranted)
    }
}
