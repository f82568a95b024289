/*
 * Function object that captures a Float scale at construction and applies it to a
 * SpannableString's index range when invoked.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

private class SymbolScaleSpanAction2 internal constructor(
    private val symbolScale: Float
) :
    ((SpannableString, Int, Int) -> SpannableString) {
    override operator fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Delegates to SymbolSpanHelper.applyScale with the span, both indices and symbolScale,
        // returning the helper's result as is.
        return SymbolSpanHelper.applyScale(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            symbolScale
        )
    }
}
