/*
 * Fetches a LocationModel from the API on the IO dispatcher and exposes both the result and a
 * loading flag as StateFlows.
 */
package com.belrador.vpn.manager

import android.content.Context

import com.library.network.model.LocationModel

import dagger.hilt.android.qualifiers.ApplicationContext

import network.ApiService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationManager @Inject constructor(
    private val api: ApiService,
    @ApplicationContext context: Context
) {


    private val mutableLocation = MutableStateFlow<LocationModel?>(null)
    val location: StateFlow<LocationModel?> = mutableLocation

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading

    /**
     * Failures are swallowed, so location keeps its previous value (null before any success) while
     * loading still returns to false.
     */
    suspend fun fetchLocation() {
        withContext(Dispatchers.IO) {
            mutableLoading.value = true
            runCatching {
                val location = api.getLocation()
                mutableLocation.value = location
            }
            mutableLoading.value = false
        }
    }

}
