package com.library.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The caller's location as the API reports it. Every field is required; "as" is read into asX.
 */
@JsonClass(generateAdapter = true)
data class LocationModel(
    @JvmField @Json(name = "as") val asX: String,
    @JvmField val city: String,
    @JvmField val country: String,
    @JvmField val countryCode: String,
    @JvmField val isp: String,
    @JvmField val lat: Double,
    @JvmField val lon: Double,
    @JvmField val org: String,
    @JvmField val query: String,
    @JvmField val region: String,
    @JvmField val regionName: String,
    @JvmField val status: String,
    @JvmField val timezone: String,
    @JvmField val zip: String
)
