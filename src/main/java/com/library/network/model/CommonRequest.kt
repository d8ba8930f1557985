/*
 * Builds a CommonRequest from the same device readings that createAdValueModel uses, but without
 * ad values.
 */
package com.library.network.model

import android.content.Context
import android.os.Build
import com.belrador.base.util.AndroidUtils

/**
 * The arguments are positional, so swapping two adjacent String readings would compile and
 * silently send wrong values.
 */
suspend fun createCommonRequest(context: Context): CommonRequest {
    // CommonRequest is a Java class, so the arguments go in its constructor's order.
    return CommonRequest(
        AndroidUtils.getAdid(context),
        AndroidUtils.getAid(context),
        AndroidUtils.isVpn(),
        AndroidUtils.getCountry(),
        AndroidUtils.getLang(),
        AndroidUtils.getPkg(context),
        AndroidUtils.getPlmn(context),
        Build.VERSION.SDK_INT,
        AndroidUtils.getSimCountryIso(context),
        AndroidUtils.getVersionCode(context),
        AndroidUtils.getFirstOpen(context)
    )
}
