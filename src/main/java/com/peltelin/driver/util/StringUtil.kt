/*
 * Checks any CharSequence for emptiness without failing on null: true for null or zero length, so
 * whitespace-only text counts as non-empty.
 */
package com.peltelin.driver.util

object StringUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
