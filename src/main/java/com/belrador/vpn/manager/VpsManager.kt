package com.belrador.vpn.manager

import android.content.Context
import android.os.Build
import com.belrador.base.util.AndroidUtils
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.connectMode
import com.library.network.model.CurrentServer
import com.library.network.model.Server
import com.library.network.model.VpStatusModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import network.ApiService
import state.VpnStateManager
import timber.log.Timber

/** Whether a protocol card (0 auto, 1 IKEv2, 2 OpenVPN UDP, 3 OpenVPN TCP) can be picked. */
data class ProtocolConfig(val enabled: Boolean)

/**
 * The server state of the app: the free and pro servers from the API and the one selected server.
 */
@Singleton
class VpsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: ApiService,
    private val locationManager: LocationManager,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField
    val selectedServer = MutableStateFlow<Server?>(null)

    /** The free server and the pro server picked last in the server list. */
    val lastFreeServer = MutableStateFlow<Server?>(null)
    val lastProServer = MutableStateFlow<Server?>(null)

    private val mutableFreeServers = MutableStateFlow<List<Server>>(emptyList())
    val freeServers: StateFlow<List<Server>> = mutableFreeServers

    private val mutableProServers = MutableStateFlow<List<Server>>(emptyList())
    val proServers: StateFlow<List<Server>> = mutableProServers

    val isConnected: StateFlow<Boolean> = VpnStateManager.states
        .map { it.isConnected }
        .stateIn(scope, SharingStarted.Eagerly, VpnStateManager.state.isConnected)

    val protocolMode = MutableStateFlow(Preferences.connectMode)

    /** The four protocol cards; auto is always offered, the others when the selected server has them. */
    @JvmField
    val protocolConfigs: Flow<List<ProtocolConfig>> = selectedServer.map { server ->
        val openVpn = server?.oports.orEmpty().split(",")
        listOf(
            true,
            server?.tports.orEmpty().contains(":"),
            openVpn.any { it.startsWith("udp:", ignoreCase = true) },
            openVpn.any { it.startsWith("tcp:", ignoreCase = true) },
        ).map { ProtocolConfig(it) }
    }

    init {
        scope.launch { refreshServers() }
    }

    /**
     * Loads the servers again. A failure keeps the last lists. Without a selected server the first
     * free one is selected.
     */
    suspend fun refreshServers() {
        try {
            val servers = api.getServers()
            mutableFreeServers.value = servers.filter { it.osType != 1 }
            mutableProServers.value = servers.filter { it.osType == 1 }
            if (selectedServer.value == null) {
                selectedServer.value = mutableFreeServers.value.firstOrNull()
            }
        } catch (e: Exception) {
            Timber.e(e, "server list not loaded")
        }
    }

    /** Reports the device and the given server to the API; the IP is the one the location API saw. */
    fun uploadVpsStatus(server: Server) {
        scope.launch {
            try {
                api.uploadVpsStatus(
                    VpStatusModel(
                        AndroidUtils.getAdid(context),
                        AndroidUtils.getAid(context),
                        AndroidUtils.getCountry(),
                        CurrentServer(server.alisaName, server.country, server.host),
                        locationManager.location.value?.query.orEmpty(),
                        AndroidUtils.getLang(),
                        AndroidUtils.getPkg(context),
                        AndroidUtils.getPlmn(context),
                        Build.VERSION.SDK_INT,
                        AndroidUtils.getSimCountryIso(context),
                        AndroidUtils.getVersionCode(context).toInt(),
                        AndroidUtils.isVpn(),
                        System.currentTimeMillis(),
                        AndroidUtils.getFirstOpen(context),
                    )
                )
            } catch (e: Exception) {
                Timber.e(e, "server status not sent")
            }
        }
    }
}
