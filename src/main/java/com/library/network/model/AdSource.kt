/*
 * Moshi model of one ad source: placeId and type are required; closeSize and weight default to 0
 * when absent.
 */
package com.library.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdSource(
    @Json(name = "closeSize") val closeSize: Int = 0,
    @Json(name = "placeId") val placeId: String,
    @Json(name = "type") val type: String,
    @Json(name = "weight") val weight: Int = 0
)
