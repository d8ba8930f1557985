// Stand-in for the ad library's AdRequest.
package com.library.ad.bean

import android.content.Context

class AdRequest(val context: Context, val places: List<String>, val preload: Boolean)
