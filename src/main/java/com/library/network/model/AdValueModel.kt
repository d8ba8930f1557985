package com.library.network.model

import android.content.Context
import android.os.Build
import com.belrador.base.util.AndroidUtils

/**
 * This sends the same device fields as createCommonRequest, plus ads, so keep the two field lists
 * in step.
 */
suspend fun createAdValueModel(context: Context, ads: List<AdValue>): AdValueModel {
    return AdValueModel(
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
        firstOpen = AndroidUtils.getFirstOpen(context),
        ads = ads
    )
}
