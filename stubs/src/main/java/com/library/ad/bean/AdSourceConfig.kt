// Stand-in for the ad library's ad source config.
package com.library.ad.bean

class AdSourceConfig(val placeId: String, val type: String, val weight: Int, val closeSize: Int)
