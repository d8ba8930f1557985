// Stand-in for the ad library's AdLoadTask.
package com.library.ad.bean

class AdLoadTask(val ad: Ad?)
