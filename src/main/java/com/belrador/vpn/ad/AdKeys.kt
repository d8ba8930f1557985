package com.belrador.vpn.ad

/** Ad place names, grouped by where the screens ask for them. */
object AdKeys {
    val baseKeys = arrayOf("start", "home", "finish")
    val startKeys = arrayOf("start", "finish")
    val homeKeys = arrayOf("home", "list")
    val placeKeys = arrayOf("home", "report", "location")
    val finishKeys = arrayOf("finish", "finishextra")
    val backPlaces = arrayOf("back", "finish")
    val reportBack = arrayOf("back", "report")
}
