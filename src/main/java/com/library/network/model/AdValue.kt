package com.library.network.model

/** The revenue one shown ad reported. Read by Moshi's reflective Kotlin adapter. */
data class AdValue(
    val place: String,
    val unitId: String,
    val value: Double,
    val currency: String
)
