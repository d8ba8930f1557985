package net

import java.io.IOException
import java.net.InetAddress

object PingUtils {
    /** The round trip to host in ms; throws when the host cannot be resolved or does not answer within 3 s. */
    fun ping(host: String): Long {
        val address = InetAddress.getByName(host)
        val start = System.nanoTime()
        if (!address.isReachable(3000)) throw IOException("$host did not answer")
        return (System.nanoTime() - start) / 1_000_000
    }
}
