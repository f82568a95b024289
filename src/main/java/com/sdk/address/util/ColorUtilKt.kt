/*
 * Checks hex color strings in the #RRGGBB or #AARRGGBB form and applies them to drawables and text
 * views. A null or malformed string leaves the target unchanged, and parsing errors are swallowed
 * by tryCatch.
 */
package com.sdk.address.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

/**
 * Only a leading # followed by exactly 6 or 8 hex digits passes, so "#FFF" or "FF0000" return
 * false.
 */
fun matchColor(color: String?): Boolean {
    return color != null && (color.matches("^#([0-9a-fA-F]{6})$".toRegex())
            || color.matches("^#([0-9a-fA-F]{8})$".toRegex()))
}

fun parseColor(color: String?): Int {
    // -1 signals no match or a parse failure; opaque white also yields -1, so the setters below
    // check matchColor.
    var result = -1
    tryCatch {
        if (matchColor(color)) {
            result = Color.parseColor(color)
        }
    }
    return result
}

fun <T : GradientDrawable> T.setColor(color: String?) {
    val col = parseColor(color)
    if (matchColor(color)) {
        setColor(col)
    }
}

fun <T : TextView> T.setTColor(color: String?) {
    val col = parseColor(color)
    if (matchColor(color)) {
        setTextColor(col)
    }
}

fun<T : GradientDrawable> T.setStrokeColor(width: Int,color: String?) {
    val col = parseColor(color)
    if (matchColor(color)) {
        setStroke(width,col)
    }
}

/**
 * Catches Exception but not other Throwables, and discards it, so callers see only their own
 * default value.
 */
fun tryCatch(block: () -> Unit) {
    try {
        block.invoke()
    } catch (e: Exception) {

    }
}
