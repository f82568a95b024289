package com.didiglobal.teemo.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds this double with half-even rounding to a given [newScale].
 *
 * Half-even rounding means that if two values are equally close then the result, of which the last digit is even,
 * is chosen.
 *
 * @param newScale The number of digits after the decimal point, the so called scale.
 * @return The double rounded with half-even rounding value.
 */
fun Double.scale(newScale: Int): Double {
    // BigDecimal(Double) takes the exact binary value. For example, 2.675 is stored slightly below
    // 2.675, so it rounds to 2.67. Half-even only applies to exact ties such as 0.125, which
    // rounds to 0.12.
    return BigDecimal(this).setScale(newScale, RoundingMode.HALF_EVEN).toDouble()
}

/**
 * Rounds this float with half-even rounding to a given [newScale].
 *
 * Half-even rounding means that if two values are equally close then the result, of which the last digit is even,
 * is chosen.
 *
 * @param newScale The number of digits after the decimal point, the so called scale.
 * @return The float rounded with half-even rounding value.
 */
fun Float.scale(newScale: Int): Float {
    // The float is widened exactly, so its binary error carries over. A negative scale rounds to
    // tens, hundreds and so on.
    return BigDecimal(this.toDouble()).setScale(newScale, RoundingMode.HALF_EVEN).toFloat()
}
