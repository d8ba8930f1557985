package cache

import java.util.concurrent.ConcurrentHashMap

/** The last measured delay of each host, in ms. */
object PingCache {
    private val delays = ConcurrentHashMap<String, Long>()

    fun put(host: String, delayMs: Long) {
        delays[host] = delayMs
    }

    fun get(host: String): Long? = delays[host]
}
