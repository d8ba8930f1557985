package com.module.vpncore

import android.content.Intent
import android.net.VpnService
import com.module.vpncore.base.VPN
import core.TrafficStats
import core.VpnRegistry
import coroutine.AppScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import rule.Rule
import state.VpnStateManager
import target.ConnectGroup
import target.ConnectTarget
import util.PackageFilter

/**
 * The app's VpnService. It tries the targets of [groups] in order, each with a VPN of its group's
 * type, until one connects; engines report their states here, and each state goes to
 * VpnStateManager and into the foreground notification.
 */
class VpnStatusService : VpnService(), VPN.VPNStateListener, VPN.TrafficListener {
    /** The target the current VPN connects to. */
    var target: ConnectTarget? = null
    private var vpn: VPN? = null
    private var job: Job? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val groups = groups
        job = AppScope.launch { connect(groups) }
        return START_NOT_STICKY
    }

    private suspend fun connect(groups: List<ConnectGroup>) {
        vpn = null
        for (group in groups) {
            val factory = VpnRegistry.factories[group.type] ?: continue
            for (target in group.targets) {
                val vpn = factory.createVpn()
                this.vpn = vpn
                this.target = target
                vpn.setRules(PackageFilter.packages.map { Rule(it) })
                suspendCoroutineUninterceptedOrReturn { vpn.start(this, it) }
                if (vpn.isRunning) return
            }
        }
        // Each VPN tried has reported its failure; with none to try, the service reports it.
        if (vpn == null) onStateChanged(VPN.VPNState.CONNECT_FAIL)
        stopSelf()
    }

    /** Ends a connect in progress, stops the VPN and the service. */
    fun stop() {
        AppScope.launch {
            job?.cancelAndJoin()
            onStateChanged(VPN.VPNState.DISCONNECTING)
            val vpn = vpn
            if (vpn != null) suspendCoroutineUninterceptedOrReturn { vpn.stop(it) } else onStateChanged(VPN.VPNState.NOT_CONNECTED)
            this@VpnStatusService.vpn = null
            onTrafficUpdated(0, 0, 0, 0)
            @Suppress("DEPRECATION")
            stopForeground(true)
            stopSelf()
        }
    }

    override fun onStateChanged(state: VPN.VPNState) {
        startForeground(NOTIFICATION_ID, VpnRegistry.notificationFactory!!.buildDefault(this, state))
        VpnStateManager.update(state)
    }

    /**
     * Keeps the engine's figures in the order the notification factory's build takes them: each
     * total, then its bytes of two seconds, which build halves. A connected VPN's notification
     * shows them at once.
     */
    override fun onTrafficUpdated(`in`: Long, inPerSec: Long, out: Long, outPerSec: Long) {
        TrafficStats.totalIn = `in`
        TrafficStats.diffIn = inPerSec * 2
        TrafficStats.totalOut = out
        TrafficStats.diffOut = outPerSec * 2
        if (VpnStateManager.state.isConnected) {
            startForeground(NOTIFICATION_ID, VpnRegistry.notificationFactory!!.buildDefault(this, VPN.VPNState.CONNECTED))
        }
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 1

        /** The groups the next start tries. */
        var groups: List<ConnectGroup> = emptyList()

        /** The created service, or null. */
        var instance: VpnStatusService? = null
    }
}
