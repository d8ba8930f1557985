// Stand-in for the IKEv2 and OpenVPN engines' connection, which no registry serves: no tunnel, only a
// TCP connection to the target's host and port, opened within the target's timeout. It counts the
// bytes it receives and reports them every second while connected.
package com.module.engine

import com.module.vpncore.VpnStatusService
import com.module.vpncore.base.VPN
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import coroutine.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rule.Rule

// VPN is a Java interface, so its suspend-style methods take the continuation and run a suspend block with it.
abstract class SocketVpn : VPN {
    private var service: VpnStatusService? = null
    private var socket: Socket? = null
    private var traffic: Job? = null

    override fun isRunning() = socket != null

    override fun start(service: VpnStatusService, continuation: Continuation<in Unit>): Any? {
        this.service = service
        return connect(continuation)
    }

    override fun connect(continuation: Continuation<in Unit>) = suspend {
        val service = service!!
        val target = service.target!!
        service.onStateChanged(VPN.VPNState.CONNECTING)
        val socket = Socket()
        this.socket = try {
            withContext(Dispatchers.IO) { socket.connect(InetSocketAddress(target.host, target.port.toInt()), target.timeout * 1000) }
            socket
        } catch (e: IOException) {
            socket.close()
            null
        }
        service.onStateChanged(if (this.socket != null) VPN.VPNState.CONNECTED else VPN.VPNState.CONNECT_FAIL)
        traffic = this.socket?.let { countTraffic(it, service) }
    }.startCoroutineUninterceptedOrReturn(continuation)

    override fun stop(continuation: Continuation<in Unit>) = suspend {
        traffic?.cancel()
        withContext(Dispatchers.IO) { socket?.close() }
        socket = null
        service!!.onStateChanged(VPN.VPNState.NOT_CONNECTED)
    }.startCoroutineUninterceptedOrReturn(continuation)

    /** Reads what the connection receives, and reports the count every second; it sends nothing. */
    private fun countTraffic(socket: Socket, service: VpnStatusService) = AppScope.launch {
        val received = AtomicLong()
        // The read ends when stop closes the socket.
        launch(Dispatchers.IO) {
            val buffer = ByteArray(8192)
            while (true) {
                val count = try { socket.getInputStream().read(buffer) } catch (e: IOException) { -1 }
                if (count < 0) break
                received.addAndGet(count.toLong())
            }
        }
        var last = 0L
        while (true) {
            delay(1000)
            val now = received.get()
            service.onTrafficUpdated(now, now - last, 0, 0)
            last = now
        }
    }

    // No tunnel, so no app to leave out of it.
    override fun setRules(rules: List<Rule>) {}

    override fun restart(continuation: Continuation<in Unit>) = suspend {
        suspendCoroutineUninterceptedOrReturn { stop(it) }
        suspendCoroutineUninterceptedOrReturn<Unit> { connect(it) }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
