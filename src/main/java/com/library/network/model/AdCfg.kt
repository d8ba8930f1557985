/*
 * Moshi model of one ad placement: adPlace is required, adSource defaults to an empty list and
 * adSwitch to true.
 */
package com.library.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdCfg(
    @Json(name = "adPlace") val adPlace: String,
    @Json(name = "adSource") val adSource: List<AdSource> = emptyList(),
    @Json(name = "adSwitch") val adSwitch: Boolean = true
)
