/*
 * Function object that stores one color Int at construction and applies it to an index range of a
 * SpannableString when invoked.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

private class SymbolColorSpanAction internal constructor(
    private val color: Int) :
    ((SpannableString, Int, Int) -> SpannableString) {
    override operator fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // The stored color goes last, after the span and both indices, to
        // SymbolSpanHelper.applyColor, whose result is returned.
        return SymbolSpanHelper.applyColor(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            color
        )
    }
}
