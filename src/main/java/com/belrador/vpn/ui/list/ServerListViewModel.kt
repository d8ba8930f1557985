package com.belrador.vpn.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belrador.vpn.manager.VpsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ServerListViewModel @Inject constructor(
    val vpsManager: VpsManager,
) : ViewModel() {
    /**
     * asLiveData collects each manager flow only while something observes the LiveData.
     */
    val isConnected = vpsManager.isConnected.asLiveData()
    val serverList = vpsManager.freeServers.asLiveData()
    val filteredServers = vpsManager.proServers.asLiveData()

    val selectedServer = vpsManager.selectedServer.asLiveData()
    val pendingServer = vpsManager.lastFreeServer.asLiveData()
    val lastServer = vpsManager.lastProServer.asLiveData()

    /**
     * Runs in viewModelScope, so a reload outlives a configuration change and is cancelled when
     * the view model is cleared.
     */
    fun refresh() {
        viewModelScope.launch {
            vpsManager.refreshServers()
        }
    }
}
