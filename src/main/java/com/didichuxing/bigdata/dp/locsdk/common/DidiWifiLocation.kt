package com.didichuxing.bigdata.dp.locsdk.common

/**
 * A Wi-Fi based position.
 */
class DidiWifiLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val time: Long
)
