/*
 * Checks that LocationActivity shows a loading view until the location arrives, then a web view
 * with the location fields. The answer body is first read from a short-lived ApiServer. The app is
 * then pointed at a bare loopback ServerSocket, so the test decides when the location request gets
 * its reply. While the request is held, the loading view must be visible. After writing a
 * hand-built HTTP 200 response, the test polls for up to ten seconds for the web view, then
 * compares the six text fields.
 */
package com.belrador.vpn.ui.location

import android.os.Looper
import androidx.core.view.isVisible
import com.belrador.vpn.common.Preferences
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {

    @Test
    fun showsLoadingThenTheWebViewOnceTheLocationArrives() {
        val apiServer = ApiServer.start(0)
        // Fetched once with a plain URL read, so the held request can be answered with exactly the
        // server's body.
        val answer = URL(apiServer.baseUrl() + "api/location").readText()
        apiServer.stop()
        // The app's request is held here until the test answers it with the stand-in's location.
        ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { held ->
            Preferences.apiBaseUrl = "http://127.0.0.1:${held.localPort}/"
            // The activity starts only after the base URL has changed, so its requests reach the
            // held socket.
            val activity = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
            val binding = activity.binding!!
            // Other requests of the app (the config) are left unanswered.
            val location = generateSequence { held.accept() }
                .first { it.getInputStream().bufferedReader().readLine().startsWith("GET /api/location") }
            // use closes the accepted connection when the block ends. Only the request line was
            // read, which is all the test needs before replying.
            location.use { request ->
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // Still loading, because no response has been written yet.
                assertTrue(binding.loading.isVisible)
                assertFalse(binding.webView.isVisible)

                val body = answer.toByteArray()
                // A minimal HTTP/1.1 reply with Content-Length set, so the client knows where the
                // body ends without the connection closing.
                request.getOutputStream().write(
                    "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.size}\r\n\r\n".toByteArray() + body
                )
                val end = System.currentTimeMillis() + 10_000
                // Up to ten seconds of 10 ms rounds, advancing the looper so the parsed result
                // reaches the views.
                while (!binding.webView.isVisible && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                    Thread.sleep(10)
                }
            }
            // Checked after the polling loop, so a timeout shows up here as a failed assertion.
            assertTrue(binding.webView.isVisible)
            assertFalse(binding.loading.isVisible)
            assertEquals(
                listOf("Germany", "Hesse", "Frankfurt am Main", "50.1109", "8.6821", "127.0.0.1"),
                listOf(binding.country, binding.region, binding.city, binding.lat, binding.lng, binding.host).map { it.text.toString() }
            )
        }
    }
}
