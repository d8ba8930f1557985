/*
 * Holds device and app fields plus a list of ad values in a JSON payload with fixed keys.
 * @JvmField exposes each property as a public field to Java callers. createAdValueModel fills the
 * device fields and attaches the given list.
 */
package com.library.network.model

import android.content.Context
import android.os.Build
import com.belrador.base.util.AndroidUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The device fields of CommonRequest plus the ad values. */
@JsonClass(generateAdapter = true)
data class AdValueModel(
    @JvmField @Json(name = "adid") val adid: String,
    @JvmField @Json(name = "aid") val aid: String,
    @JvmField @Json(name = "bvpn") val bvpn: Boolean,
    @JvmField @Json(name = "country") val country: String,
    @JvmField @Json(name = "lang") val lang: String,
    @JvmField @Json(name = "pkg") val pkg: String,
    @JvmField @Json(name = "plmn") val plmn: String,
    @JvmField @Json(name = "sdk") val sdk: Int,
    @JvmField @Json(name = "simCountryIos") val simCountryIos: String,
    @JvmField @Json(name = "ver") val ver: Long,
    @JvmField @Json(name = "firstOpen") val firstOpen: Long,
    @JvmField @Json(name = "adValuesDataList") val adValuesDataList: List<AdValue>
)

/**
 * Reads each device field once, at call time, and passes the ads list through as given. Because
 * the arguments are named, their order here does not have to match the declaration.
 */
suspend fun createAdValueModel(context: Context, ads: List<AdValue>): AdValueModel {
    return AdValueModel(
        aid = AndroidUtils.getAid(context),
        adid = AndroidUtils.getAdid(context),
        bvpn = AndroidUtils.isVpn(),
        country = AndroidUtils.getCountry(),
        lang = AndroidUtils.getLang(),
        pkg = AndroidUtils.getPkg(context),
        plmn = AndroidUtils.getPlmn(context),
        sdk = Build.VERSION.SDK_INT,
        simCountryIos = AndroidUtils.getSimCountryIso(context),
        ver = AndroidUtils.getVersionCode(context),
        firstOpen = AndroidUtils.getFirstOpen(context),
        adValuesDataList = ads
    )
}
