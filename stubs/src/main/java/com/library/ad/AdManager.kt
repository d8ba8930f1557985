// Stand-in for the ad library's AdManager (the library is not served by any registry): it never has an ad.
package com.library.ad

import android.content.Context
import com.library.ad.bean.AdRequest

object AdManager {

    fun load(request: AdRequest): AdLoader = AdLoader(request)

    fun load(context: Context, place: String): AdLoader = load(AdRequest(context, listOf(place), true))
}
