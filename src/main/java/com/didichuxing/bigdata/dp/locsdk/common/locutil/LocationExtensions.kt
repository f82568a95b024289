/*
 * Two validity checks on a DLocation: one flags NaN in any of five numeric fields, and the other
 * rejects the exact origin and out-of-range coordinates.
 */
package com.didichuxing.bigdata.dp.locsdk.common.locutil

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

fun DLocation.isNaNError(): Boolean {
    return latitude.isNaN()
            || longitude.isNaN()
            || accuracy.isNaN()
            || bearing.isNaN()
            || speed.isNaN()
}

/**
 * 判断定位数据是否合法
 */
fun DLocation.locCorrect(): Boolean {
    val logInfo = this
    // Bounds are inclusive, so (0.0, 0.0) fails while (180.0, -90.0) passes.
    return (logInfo.longitude != 0.0 || logInfo.latitude != 0.0)
            && (!(logInfo.longitude > 180))
            && (!(logInfo.latitude > 90))
            && (!(logInfo.longitude < -180))
            && (!(logInfo.latitude < -90))
}
