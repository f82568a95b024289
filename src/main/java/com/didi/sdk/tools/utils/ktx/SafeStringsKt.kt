/*
 * Wraps parsing and formatting so that failures return null instead of throwing.
 */
package com.didi.sdk.tools.utils.ktx

import java.util.Locale

fun String?.toSafeInt(): Int? {
    return try {
        this?.toInt()
    } catch (e: Throwable) {
        null
    }
}

fun String?.safeFormat(vararg params: Any?): String? {
    return try {
        // Uses the device default locale, so digits and separators can differ between devices.
        String.format(Locale.getDefault(), this ?: "", *params)
    } catch (e: Throwable) {
        null
    }
}
