/*
 * Turns network ad settings into ad-library configs, keeping only enabled placements.
 */
package com.belrador.vpn.ext

import com.library.ad.bean.AdConfig
import com.library.ad.bean.AdSourceConfig
import com.library.network.model.AdCfg

fun List<AdCfg>.toAdConfigList(): List<AdConfig> {
    // Entries whose adSwitch is false are dropped, so an all-off list gives an empty result.
    return asSequence().filter { it.adSwitch }.map {
        // Sources end up in ascending weight order, and equal weights keep their input order.
        AdConfig(it.adPlace, it.adSource.map { source ->
            AdSourceConfig(
                source.placeId,
                source.type,
                source.weight,
                source.closeSize
            )
        }.sortedBy { source -> source.weight })
    }.toList()
}
