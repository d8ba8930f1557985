/*
 * Connecting suspends the caller until the permission fragment answers. Only after a grant are the
 * groups handed to VpnStatusService and the service started in the foreground. Disconnecting goes
 * through the live service instance when there is one.
 */
package controller

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.vpn.PermissionResultAdapter
import app.vpn.VpnPermissionFragment
import com.module.vpncore.VpnStatusService
import com.module.vpncore.base.VPN
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.suspendCancellableCoroutine
import model.VpnType
import state.VpnStateManager
import target.ConnectGroup
import target.ConnectTarget

/** Asks for the VPN permission, then has VpnStatusService try the groups' targets in order. */
@Singleton
class VpnController @Inject constructor(@ApplicationContext val context: Context) {

    /**
     * Wraps the targets in a single group of the given type.
     */
    suspend fun connect(activity: FragmentActivity, type: VpnType, targets: List<ConnectTarget>) =
        start(activity, listOf(ConnectGroup(type, targets)))

    suspend fun start(activity: FragmentActivity, groups: List<ConnectGroup>) {
        val granted = suspendCancellableCoroutine<Boolean> { continuation ->
            val fragment = VpnPermissionFragment()
            fragment.listener = PermissionResultAdapter(continuation)
            activity.supportFragmentManager.beginTransaction().add(fragment, "VpnPermission").commitAllowingStateLoss()
        }
        if (!granted) return
        // Must be set before the service starts, because onStartCommand copies this companion
        // field when it runs.
        VpnStatusService.groups = groups
        ContextCompat.startForegroundService(context, Intent(context, VpnStatusService::class.java))
    }

    fun disconnect() {
        val service = VpnStatusService.instance
        // With no created service there is nothing running to report a state, so NOT_CONNECTED is
        // set directly.
        if (service != null) service.stop() else VpnStateManager.update(VPN.VPNState.NOT_CONNECTED)
    }

    fun isRunning(): Boolean = VpnStateManager.state.isActive()
}
