/*
 * Function object that keeps one color Int from construction and applies it to a span's index
 * range on each invoke.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

private class SymbolColorSpanAction2 internal constructor(
    private val color: Int) :
    ((SpannableString, Int, Int) -> SpannableString) {
    override operator fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Passes the span, start, end and then the stored color to SymbolSpanHelper.applyColor and
        // returns its result unchanged.
        return SymbolSpanHelper.applyColor(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            color
        )
    }
}
