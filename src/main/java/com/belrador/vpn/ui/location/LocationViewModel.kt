package com.belrador.vpn.ui.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belrador.vpn.manager.LocationManager
import com.belrador.vpn.manager.VpsManager
import kotlinx.coroutines.launch

class LocationViewModel(private val locationManager: LocationManager, vpsManager: VpsManager) : ViewModel() {
    val isLoading = locationManager.loading.asLiveData()
    val location = locationManager.location.asLiveData()

    init {
        vpsManager.mutableServerSupport.asLiveData()

        // The fetch runs once per ViewModel; its progress and result arrive through the loading
        // and location flows.
        viewModelScope.launch {
            locationManager.fetchLocation()
        }
    }
}
