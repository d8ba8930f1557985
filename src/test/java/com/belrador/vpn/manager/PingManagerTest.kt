package com.belrador.vpn.manager

import cache.PingCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PingManagerTest {
    @Test
    fun cachesTheDelayOfReachableHostsOnly() = runBlocking {
        // A malformed address fails at once, with no name lookup on the network.
        PingManager().startPing(setOf("127.0.0.1", "[::1"))
        assertNotNull(PingCache.get("127.0.0.1"))
        assertNull(PingCache.get("[::1"))
    }
}
