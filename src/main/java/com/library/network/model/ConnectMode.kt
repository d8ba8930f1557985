package com.library.network.model

/**
 * A configured connect mode: type 1 is OpenVPN, any other IKEv2. Read by Moshi's reflective Kotlin
 * adapter.
 */
data class ConnectMode(
    val type: Int,
    val configs: List<ConnectConfig>
)

/** protocol 1 is TCP, any other UDP; port 0 takes a random port of the server. */
data class ConnectConfig(
    val protocol: Int,
    val timeout: Int,
    val port: Int
)
