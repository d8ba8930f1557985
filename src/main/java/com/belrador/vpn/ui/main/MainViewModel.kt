/*
 * Holds main screen state: the VPN state flow, the selected server and config as LiveData, a
 * first-run flag loaded from Preferences, and a connecting flag. A collector started in init keeps
 * vpnActive and connectingFlag in step with the VPN state.
 */
package com.belrador.vpn.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.module.vpncore.base.VPN
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.firstRunDone
import com.belrador.vpn.manager.ConfigManager
import com.belrador.vpn.manager.VpsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import state.VpnStateManager

@HiltViewModel
class MainViewModel @Inject constructor(
    vpsManager: VpsManager,
    configManager: ConfigManager
) : ViewModel() {
    var vpnActive: Boolean = false
    var shouldGotoReport = true

    val vpnState: StateFlow<VPN.VPNState> = VpnStateManager.states
    val server = vpsManager.selectedServer.asLiveData()
    val config = configManager.configChanges.asLiveData()
    /**
     * The preference is read once, at construction. Later changes must go through markFirstRunDone
     * to reach the flow.
     */
    val firstRunDone = MutableStateFlow(Preferences.firstRunDone)
    val firstRunFlow = firstRunDone.asStateFlow()
    val connectingFlag = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            vpnState.collect {
                // Only CONNECTED-type states set the flag and only CONNECTING clears it, so for
                // example DISCONNECTING after CONNECTED leaves vpnActive true.
                if (it.isConnected) vpnActive = true
                else if (it == VPN.VPNState.CONNECTING) vpnActive = false
                // This clears the flag on every state that is not connected, including CONNECTING
                // itself.
                if (!it.isConnected) connectingFlag.value = false
            }
        }
    }

    fun markFirstRunDone() {
        // The preference is written before the flow, so observers reacting to the flow see the
        // stored value already set.
        Preferences.firstRunDone = true
        firstRunDone.value = true
    }
}
