/*
 * Pings a set of hosts in parallel and records each measured delay in PingCache.
 */
package com.belrador.vpn.manager

import cache.PingCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import net.PingUtils

class PingManager {

    /**
     * Starts one IO coroutine per host and returns only after every ping has finished.
     */
    suspend fun startPing(hosts: Set<String>) {
        coroutineScope {
            hosts.forEach {
                launch(Dispatchers.IO) {
                    pingServer(it)
                }
            }
        }
    }
}

// 测量延迟并记录结果
private fun pingServer(host: String) {
    // A host whose ping throws is logged and left out of PingCache.
    try {
        val delayMs = PingUtils.ping(host)
        PingCache.put(host, delayMs)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
