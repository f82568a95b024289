/*
 * Holds tuning values for round-trip-time observation; some are settable, others fixed at their
 * defaults.
 */
package com.didiglobal.teemo

import kotlin.ranges.coerceAtLeast

// Each getter clamps its value to a lower bound.
class ObserverParams {
    /**
     * The floor applies on read, so setting 500 keeps 500 in the field but reads back as 1000.
     */
    var updateInterval: Int = 7000
        get() = field.coerceAtLeast(1 * 1000)

    /**
     * Being val with an initializer above its floor, this always reads as 30.
     */
    val rttHalfLife: Int = 30
        get() = field.coerceAtLeast(10)

    val rttMaxCache: Int = 15 * 1000
        get() = field.coerceAtLeast(5 * 1000)

    val transRTTCoefficient: Double = 1.0
        get() = field.coerceAtLeast(0.1)

    var failedRequestRTT: Int = 500
        get() = field.coerceAtLeast(100)

    var httpRttEffectiveBodySize: Int = 500
        get() = field.coerceAtLeast(100)

    var httpRttThreshold: Int = 7000
        get() = field.coerceAtLeast(1 * 1000)

    var rttEffectiveTimeMax: Int = 512 * 1024
        get() = field.coerceAtLeast(1 * 1024)

    var updateRttCount: Int = 10
        get() = field.coerceAtLeast(5)

    var transRttThreshold: Int = 10000
        get() = field.coerceAtLeast(1 * 1000)

    var updateRttDiff: Int = 10
        get() = field.coerceAtLeast(5)
}
