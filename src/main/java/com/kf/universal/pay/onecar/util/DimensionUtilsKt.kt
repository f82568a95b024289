/*
 * Converts dp and sp to pixels with the system display metrics, and rewrites a decimal number
 * string by lowering each digit by one, with 0 wrapping to 9.
 */
package com.kf.universal.pay.onecar.util

import android.content.res.Resources

val density: Float by lazy { Resources.getSystem().displayMetrics.density }
val scale: Float by lazy { Resources.getSystem().displayMetrics.scaledDensity }

/**
 * dp 转换为 px, 处理小数点, + 0.5f, 四舍五入
 */
fun <T: Number> T.dpToPx(): Int = this.dpToPxFloat().toInt()

inline fun <reified T: Number> T.spToPx(): Int = (this.toFloat() * scale + 0.5f).toInt()

/**
 * The added 0.5 makes the truncation in dpToPx round: 10 dp at density 2.75 gives 28.0, then 28.
 */
fun <T: Number> T.dpToPxFloat(): Float = if (this == 0) 0f else (this.toFloat() * density + 0.5f)

fun getInitScrollNumStr(numStr: String) : String {
    val list = numStr.split(".")
    val preStr = getInitNumGroupStr(list[0])
    if (preStr.isBlank()) {
        throw NumberFormatException()
    }
    // Only the first fractional group is used, and a fraction that maps to blank also drops the
    // dot.
    val postStr = if (list.size > 1) getInitNumGroupStr(list[1]) else ""
    return if (postStr.isBlank()) preStr else "${preStr}.${postStr}"
}

private fun getInitNumGroupStr(groupStr: String?) : String {
    if (groupStr.isNullOrBlank()) {
        return ""
    }
    var resultStr = ""

    try {
        for (i in groupStr.indices) {
            // A non-digit ends the loop and keeps the digits mapped so far, so "105" gives "094".
            resultStr += ((groupStr.subSequence(i, i + 1).toString().toInt() + 9) % 10)
        }
    } catch (e: NumberFormatException) {

    }

    return resultStr
}
