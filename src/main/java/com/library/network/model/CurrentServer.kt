package com.library.network.model

/** The server a VPS status report is about. Read by Moshi's reflective Kotlin adapter. */
data class CurrentServer(
    val serverAlias: String,
    val serverCountry: String,
    val serverIp: String
)
