/*
 * Measures download speed by streaming a URL and emitting running totals as a flow. Each
 * collection of getChannelFlow pings the host first, then opens a connection with 3-second
 * timeouts. It reads in 8 KB chunks and sends one SpeedInfo per chunk, holding cumulative bytes,
 * elapsed milliseconds and the ping. It stops at end of stream or when the collector cancels. Any
 * exception is logged and ends the flow quietly instead of reaching the collector.
 */
package com.belrador.vpn.speedtest

import android.os.SystemClock
import com.belrador.vpn.common.Preferences
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive
import net.PingUtils
import speed.SpeedInfo
import timber.log.Timber
import java.net.URL

object SpeedTestUtil {

    /** Download URLs to test against, served by the API host (a setting). */
    val urls: List<String>
        get() = listOf("${Preferences.apiBaseUrl}speedtest?bytes=$DOWNLOAD_BYTES")

    /**
     * Requested byte count, placed into the bytes query parameter by urls.
     */
    private const val DOWNLOAD_BYTES = 10_000_000_000

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getChannelFlow(url: String): Flow<SpeedInfo> = channelFlow {
        // The server's delay in ms, sent along with every progress sample
        val ping = PingUtils.ping(URL(url).host).toInt()
        // The URL is parsed again here; a malformed URL or connect failure throws into the catch
        // below and ends the flow.
        val connection = URL(url).openConnection()
        connection.connectTimeout = 3000
        connection.readTimeout = 3000
        connection.connect()
        connection.inputStream.use {
            var totalBytes = 0L
            val buffer = ByteArray(8192)
            // The clock starts after the ping and connect, so setup time is not counted in the
            // speed.
            val startTime = SystemClock.elapsedRealtime()
            while (true) {
                val result = it.read(buffer)
                // read returns -1 at end of stream; with a non-empty buffer it never returns 0, so
                // any non-positive result ends the loop.
                if (result > 0) {
                    totalBytes += result
                } else {
                    break
                }
                // Samples are cumulative: after one 8192-byte chunk read 2 ms after start, the
                // sample is (8192, 2, ping).
                val elapsedTime = SystemClock.elapsedRealtime() - startTime
                send(SpeedInfo(totalBytes, elapsedTime, ping))
                // Stops reading once the collector has cancelled; use then closes the stream.
                if (!currentCoroutineContext().isActive) {
                    break
                }
            }
        }
    }.catch { cause ->
        Timber.e(cause)
    }
}
