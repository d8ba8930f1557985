// Stand-in for the ad library's ad config store: keeps the place configs the app hands it.
package com.library.ad

import com.library.ad.bean.AdConfig

object AdConfigManager {

    val adConfigs: MutableList<AdConfig> = mutableListOf()

    fun update(list: List<AdConfig>) {
        adConfigs.clear()
        adConfigs.addAll(list)
    }

    fun find(place: String): AdConfig? = adConfigs.firstOrNull { it.place == place }
}
