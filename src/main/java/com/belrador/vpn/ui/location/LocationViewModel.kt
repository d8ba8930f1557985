/*
 * Exposes LocationManager's loading and location flows as LiveData and starts one fetch in init,
 * so the fetch runs each time a new view model is created, not each time an observer attaches.
 */
package com.belrador.vpn.ui.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belrador.vpn.manager.LocationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LocationViewModel @Inject constructor(private val locationManager: LocationManager) : ViewModel() {
    val isLoading = locationManager.loading.asLiveData()
    val location = locationManager.location.asLiveData()

    init {
        viewModelScope.launch {
            locationManager.fetchLocation()
        }
    }
}
