// Stand-in for the ad library's place config.
package com.library.ad.bean

class AdConfig(val place: String, val sources: List<AdSourceConfig>)
