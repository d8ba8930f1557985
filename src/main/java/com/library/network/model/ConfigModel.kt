/*
 * Describes the configuration object decoded from JSON: ad placement entries, an optional
 * forced-update block, per-screen ad switches, numeric limits and intervals, connection modes and
 * a package name. Each @Json name gives the exact key that is read and written.
 */
package com.library.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A property with a default may be missing from the JSON. status, vgfConnOpAd, vgfInterval and
 * vgfOpTime have no default and must be present. vgfCountryConn and noVpnPackage have no default
 * either but may hold null.
 */
@JsonClass(generateAdapter = true)
data class ConfigModel(
    @Json(name = "adCfgs")
    val adCfgs: List<AdCfg> = emptyList(),
    @Json(name = "configForceUpdate")
    val configForceUpdate: ConfigForceUpdate?=null,
    @Json(name = "ipAdSwitch")
    val ipAdSwitch: Boolean = true,
    @Json(name = "listAdSwitch")
    val listAdSwitch: Boolean = true,
    @Json(name = "status")
    val status: Int,
    @Json(name = "vgfCkLimit")
    val vgfCkLimit: Int = 0,
    @Json(name = "vgfConnOpAd")
    val vgfConnOpAd: Boolean,
    @Json(name = "vgfInterval")
    val vgfInterval: Int,
    @Json(name = "vgfOpTime")
    val vgfOpTime: Int,
    @Json(name = "vgfCountryConn")
    val vgfCountryConn: String?,
    @Json(name = "vpConTimeMax")
    val vpConTimeMax: Int = 0,
    @Json(name = "reportBackAd")
    val reportBackAd: Boolean = true,
    @Json(name = "connectModes")
    val connectModes: List<ConnectMode> = emptyList(),
    @Json(name = "noVpnPackage")
    val noVpnPackage: String?,
    @Json(name = "fbCloseSize")
    val fbCloseSize:Int=0,
    @Json(name = "wifiAd")
    val wifiAd:Boolean = true,
    @Json(name = "phoneBoostAd")
    val phoneBoostAd:Boolean = true,
    @Json(name = "speedTestAd")
    val speedTestAd:Boolean = true,
    @Json(name = "ipBackAd")
    val ipBackAd:Boolean = true,
    @Json(name = "extraFeatureBackAd")
    val extraFeatureBackAd:Boolean = false,
)
