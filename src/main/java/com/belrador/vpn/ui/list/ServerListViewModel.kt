package com.belrador.vpn.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belrador.vpn.manager.VpsManager
import com.library.network.model.Server
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class ServerListViewModel @Inject constructor(
    val vpsManager: VpsManager,
) : ViewModel() {
    /**
     * The location picked in ServerFilterDialog; null shows every location.
     */
    val locationFilter = MutableStateFlow<String?>(null)

    /**
     * Counts the ended reloads, so the pages get their lists again (and stop their spinners) even
     * when a reload changed nothing or failed.
     */
    private val reloads = MutableStateFlow(0)

    /**
     * asLiveData collects each manager flow only while something observes the LiveData.
     */
    val isConnected = vpsManager.isConnected.asLiveData()
    val freeServers = combine(vpsManager.freeServers, locationFilter, reloads) { list, location, _ ->
        filterLocation(list, location)
    }.asLiveData()
    val proServers = combine(vpsManager.proServers, locationFilter, reloads) { list, location, _ ->
        filterLocation(list, location)
    }.asLiveData()

    val selectedServer = vpsManager.selectedServer.asLiveData()
    val lastFreeServer = vpsManager.lastFreeServer.asLiveData()
    val lastProServer = vpsManager.lastProServer.asLiveData()

    /**
     * Runs in viewModelScope, so a reload outlives a configuration change and is cancelled when
     * the view model is cleared.
     */
    fun refresh() {
        viewModelScope.launch {
            vpsManager.refreshServers()
            reloads.value++
        }
    }

    private fun filterLocation(list: List<Server>, location: String?) =
        list.filter { location == null || it.countryName == location }
}
