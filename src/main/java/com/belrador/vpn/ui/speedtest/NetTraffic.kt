package com.belrador.vpn.ui.speedtest

import android.net.TrafficStats
import android.os.Handler
import android.os.Looper

/**
 * Samples the device's traffic counters (received plus sent bytes) every [interval] seconds on the
 * main thread and reports the bytes per second to [callback].
 */
class NetTraffic(private val interval: Int) {

    fun interface Callback {
        fun onSpeed(speed: Long)
    }

    var callback: Callback? = null

    private val handler = Handler(Looper.getMainLooper())
    private var lastTotal = 0L

    private val sample = object : Runnable {
        override fun run() {
            val total = totalBytes()
            callback?.onSpeed((total - lastTotal) / interval)
            lastTotal = total
            handler.postDelayed(this, interval * 1000L)
        }
    }

    private fun totalBytes() = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()

    fun start() {
        lastTotal = totalBytes()
        handler.postDelayed(sample, interval * 1000L)
    }

    fun stop() {
        handler.removeCallbacks(sample)
    }
}
