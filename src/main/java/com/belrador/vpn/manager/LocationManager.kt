package com.belrador.vpn.manager

import android.content.Context

import com.library.network.model.LocationModel

import hd.c1_2

import network.ApiService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class LocationManager(
    private val api: ApiService,
    context: Context
) {


    private val mutableLocation = MutableStateFlow<LocationModel?>(null)
    val location: StateFlow<LocationModel?> = mutableLocation

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading

    suspend fun fetchLocation() {
        // The loading flag is always reset, because failures are swallowed. On failure the last
        // known location is kept.
        withContext(c1_2.a) {
            mutableLoading.value = true
            runCatching {
                val location = api.getLocation()
                mutableLocation.value = location
            }
            mutableLoading.value = false
        }
    }

}
