/*
 * Turns the selected server into connection targets and hands them to VpnController, and starts
 * and stops those connections. connect checks that a server is selected and that the device is
 * outside the restricted region. It then copies the server credentials into the ProfileStore
 * profile and builds targets from the server's port strings according to Preferences.connectMode.
 * parseConnects, parsePort and createTarget do the string parsing and port choice. A single timer
 * job, started and cancelled from outside, disconnects once the configured maximum connection time
 * has passed.
 */
package com.belrador.vpn.vpn

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import com.library.network.model.Server
import com.module.ikev2.Ikev2
import com.module.openvpn.OpenVpn
import com.module.vpncore.base.VPN
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.connectMode
import com.belrador.vpn.common.vpConTimeMax
import com.belrador.vpn.manager.LocationManager
import com.belrador.vpn.manager.VpsManager
import com.vpnproxy.flyvpn.R

import controller.VpnController

import coroutine.AppScope

import dagger.hilt.android.qualifiers.ApplicationContext

import dialog.RestrictDialog

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import profile.ProfileStore

import state.VpnStateListener
import state.VpnStateManager

import target.ConnectGroup
import target.ConnectTarget

import timber.log.Timber

import util.toast

@Singleton
class VpnPresenter @Inject constructor(
    @ApplicationContext val context: Context,
    val vpsManager: VpsManager,
    locationManager: LocationManager,
    val vpnController: VpnController
) {
    /**
     * Set by startDisconnectJob and cleared by cancelDisconnectJob.
     */
    var disconnectJob: Job? = null

    init {
        val listener = VpnStateListener(this)
        VpnStateManager.listeners.add(listener)
        // Passes in the current state right after registering, so the listener also sees a state
        // that was set before this singleton was created.
        listener.onStateChanged(VpnStateManager.state)
    }

    suspend fun connect(activity: FragmentActivity) {
        Firebase.analytics.logEvent("Vpn_connect_start", null)

        val server = vpsManager.selectedServer.value
        if (server == null) {
            activity.toast(R.string.vpn_server_is_not_ready)
            return
        }

        // Restricted when the SIM reports MCC 460 or the system locale is CN
        val isInRestrictedRegion = if (context.resources.configuration.mcc != 460) {
            // Reads the system-wide configuration rather than the app's, so a per-app locale does
            // not change the result.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                Resources.getSystem().configuration.locale
            }
            locale.country.equals("CN", ignoreCase = true)
        } else true

        if (isInRestrictedRegion) {
            RestrictDialog().show(activity.supportFragmentManager, "RestrictDialog")
            return
        }

        // When no profile is stored, this step is skipped and the connection still goes ahead.
        ProfileStore.profile?.let {
            val username = server.userName ?: ""
            it.mUsername = username
            it.mPassword = server.passWord ?: ""
            // Username/password authentication only when a username is given
            it.mAuthenticationType = if (username.isBlank()) 0 else 5
            it.mCheckRemoteCN = false
        }

        // 1: IKEv2 only, 2: OpenVPN over UDP, 3: OpenVPN over TCP, otherwise the configured modes
        when (Preferences.connectMode) {
            1 -> {
                // IKEv2 targets come from tports and OpenVPN targets from oports, in every branch
                // below.
                val configs = parseConnects(server, server.tports).toList()
                vpnController.connect(activity, Ikev2, configs)
            }
            2 -> {
                val configs = parseConnects(server, server.oports).filter { it.udp }.toList()
                vpnController.connect(activity, OpenVpn, configs)
            }
            3 -> {
                val configs = parseConnects(server, server.oports).filter { !it.udp }.toList()
                vpnController.connect(activity, OpenVpn, configs)
            }
            else -> {
                val customPolicy = Preferences.connectModes

                // With no custom policy there are two groups, OpenVPN first. A group is empty when
                // its port string has no valid entry.
                val policyList: List<ConnectGroup> = if (customPolicy.isEmpty()) {
                    // One random target per protocol
                    arrayListOf(
                        ConnectGroup(OpenVpn, listOfNotNull(parseConnects(server, server.oports).toList().randomOrNull())),
                        ConnectGroup(Ikev2, listOfNotNull(parseConnects(server, server.tports).toList().randomOrNull()))
                    )
                } else {
                    // Ports are split by protocol name. Entries named anything other than tcp or
                    // udp are dropped here.
                    val openVpnPorts = parsePort(server.oports).toList()
                    val openVpnTcpPorts = openVpnPorts.filter { it.first.equals("tcp", ignoreCase = true) }.map { it.second }
                    val openVpnUdpPorts = openVpnPorts.filter { it.first.equals("udp", ignoreCase = true) }.map { it.second }
                    val ikev2Ports = parsePort(server.tports).toList()
                    val ikev2TcpPorts = ikev2Ports.filter { it.first.equals("tcp", ignoreCase = true) }.map { it.second }
                    val ikev2UdpPorts = ikev2Ports.filter { it.first.equals("udp", ignoreCase = true) }.map { it.second }

                    // A mode type of 1 means OpenVPN and any other type means IKEv2. A config
                    // protocol of 1 means TCP and any other value means UDP.
                    customPolicy.map { mode ->
                        if (mode.type == 1) {
                            val configList = mode.configs.map { config ->
                                val udp = config.protocol != 1
                                createTarget(server, udp, config.timeout, config.port, if (udp) openVpnUdpPorts else openVpnTcpPorts)
                            }
                            ConnectGroup(OpenVpn, configList)
                        } else {
                            val configList = mode.configs.map { config ->
                                val udp = config.protocol != 1
                                createTarget(server, udp, config.timeout, config.port, if (udp) ikev2UdpPorts else ikev2TcpPorts)
                            }
                            ConnectGroup(Ikev2, configList)
                        }
                    }
                }

                // Modes 1 to 3 go through connect with a single protocol, while this branch passes
                // ordered groups to start.
                vpnController.start(activity, policyList)
            }
        }
    }

    suspend fun toggleConnection(activity: FragmentActivity) {
        // Decides by whether the controller is running, not by VpnStateManager's state.
        if (isConnected()) disconnect()
        else connect(activity)
    }

    fun isConnected(): Boolean {
        return vpnController.isRunning()
    }

    /**
     * The timer passes false, so only user-initiated disconnects log the click event.
     */
    suspend fun disconnect(byUser: Boolean = true) {
        if (byUser) {
            Firebase.analytics.logEvent("Vpn_disconnect_click", null)
        }
        vpnController.disconnect()
    }

    suspend fun waitState(state: VPN.VPNState): VPN.VPNState {
        // Suspends until the state stream emits the requested value and returns it. If that state
        // never comes, it waits until the caller is cancelled.
        return withContext(Dispatchers.IO) { VpnStateManager.states.first { it == state } }
    }

    fun isConnecting(): Boolean {
        return VpnStateManager.state === VPN.VPNState.CONNECTING
    }

    fun uploadServerStatus() {
        // Does nothing when no server is selected.
        val server = vpsManager.selectedServer.value ?: return
        vpsManager.uploadVpsStatus(server)
    }

    // Entries look like "protocol:port", separated by commas
    fun parseConnects(server: Server, connects: String): Sequence<ConnectTarget> {
        // "udp:1194,tcp:443,x" gives two targets: port "1194" with udp true and port "443" with
        // udp false, both with timeout 10. Any protocol name other than udp counts as TCP.
        return connects.split(",").asSequence()
            .map { it.split(":") }
            .filter { it.size == 2 && TextUtils.isDigitsOnly(it[1]) }
            .map { ConnectTarget(server.host, server.alisaName, it[1], it[0].equals("udp", ignoreCase = true), 10) }
            .filterNotNull()
    }

    /**
     * Keeps the protocol name as written; callers compare it case-insensitively.
     */
    fun parsePort(connects: String): Sequence<Pair<String, Int>> {
        return connects.split(",").asSequence()
            .map { it.split(":") }
            .filter { it.size == 2 && TextUtils.isDigitsOnly(it[1]) }
            .map { it[0] to it[1].toInt() }
    }

    // Uses the preferred port when the server offers it, otherwise a random one
    fun createTarget(server: Server, udp: Boolean, timeout: Int, preferredPort: Int, ports: List<Int>): ConnectTarget {
        // With ports [80, 443], preferred 443 gives 443, while preferred 8080 or 0 gives a random
        // one of the two. An empty list gives port 0.
        val port = if (preferredPort != 0) {
            ports.firstOrNull { it == preferredPort } ?: ports.randomOrNull()
        } else {
            ports.randomOrNull()
        } ?: 0
        return ConnectTarget(server.host, server.alisaName, "$port", udp, timeout)
    }

    fun startDisconnectJob() {
        disconnectJob = AppScope.launch {
            // Read when the job starts, so a later change to the setting does not affect a running
            // timer.
            val disconnectTime = Preferences.vpConTimeMax
            // Zero or a negative value turns off automatic disconnection.
            if (disconnectTime <= 0) return@launch
            // 30 minutes gives 1,800,000 ms.
            val diff = TimeUnit.MINUTES.toMillis(disconnectTime.toLong())
            Timber.d("开始计时，${diff}毫秒后断开连接")
            delay(diff)
            Timber.d("超过最大连接时长，断开连接")
            // Passes false so the user click event is not logged.
            disconnect(false)
        }
    }

    fun cancelDisconnectJob() {
        // Does nothing when no job is stored. Clearing the field afterwards drops the reference to
        // the cancelled job.
        disconnectJob?.cancel()
        disconnectJob = null
    }
}
