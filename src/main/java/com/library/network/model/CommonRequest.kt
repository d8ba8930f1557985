package com.library.network.model

import android.content.Context
import android.os.Build
import com.belrador.base.util.AndroidUtils

/**
 * A fresh snapshot is taken on each call, so values such as isVpn reflect the moment of the
 * request.
 */
suspend fun createCommonRequest(context: Context): CommonRequest {
    return CommonRequest(
        aid = AndroidUtils.getAid(context),
        adid = AndroidUtils.getAdid(context),
        isVpn = AndroidUtils.isVpn(),
        country = AndroidUtils.getCountry(),
        lang = AndroidUtils.getLang(),
        pkg = AndroidUtils.getPkg(context),
        plmn = AndroidUtils.getPlmn(context),
        sdk = Build.VERSION.SDK_INT,
        sim = AndroidUtils.getSimCountryIos(context),
        versionCode = AndroidUtils.getVersionCode(context),
        firstOpen = AndroidUtils.getFirstOpen(context)
    )
}
