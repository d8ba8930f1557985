package com.belrador.vpn.ext

import ad.AdConfig
import ad.AdSourceConfig
import com.library.network.model.AdCfg

/**
 * Disabled entries are dropped, and each place's sources are ordered by ascending weight.
 */
fun List<AdCfg>.toAdConfigList(): List<AdConfig> {
    return asSequence().filter { it.adSwitch }.map {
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
