package com.library.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A VPN server of the list. ServerJsonAdapter reads the fields directly and builds it through the
 * defaults constructor when userName, passWord or encryptPort is absent.
 */
@JsonClass(generateAdapter = true)
data class Server(
    @JvmField @Json(name = "alisa_name") val alisaName: String,
    @JvmField @Json(name = "city") val city: String,
    @JvmField @Json(name = "country") val country: String,
    @JvmField @Json(name = "country_name") val countryName: String,
    @JvmField @Json(name = "group_name") val groupName: String,
    @JvmField @Json(name = "host") val host: String,
    @JvmField @Json(name = "icon") val icon: String,
    @JvmField @Json(name = "load") val load: Int,
    /** OpenVPN "protocol:port" entries, e.g. "udp:1194,tcp:443" */
    @JvmField @Json(name = "oports") val oports: String,
    /** 0 free, 1 pro */
    @JvmField @Json(name = "osType") val osType: Int,
    /** IKEv2 "protocol:port" entries */
    @JvmField @Json(name = "tports") val tports: String,
    @JvmField @Json(name = "userName") val userName: String? = null,
    @JvmField @Json(name = "passWord") val passWord: String? = null,
    @JvmField @Json(name = "encryptPort") val encryptPort: String? = null
)
