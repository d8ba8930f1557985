// Stand-in for the ad library's AdUtils: there is no ad cache to clear.
package com.library.ad

object AdUtils {

    fun clearCache() {}
}
