// Stand-in for the ad library's loader: every task comes back empty (no ad to show).
package com.library.ad

import com.library.ad.bean.AdLoadTask
import com.library.ad.bean.AdRequest

class AdLoader(val request: AdRequest) {

    fun withUnitIds(vararg unitIds: String): AdLoader = this

    suspend fun awaitTask(timeoutMs: Long): AdLoadTask? = null

    fun nextTask(): AdLoadTask? = null
}
