// Stand-in for the ad library's AdSize.
package com.library.ad.common

enum class AdSize { Small, Medium }
