/*
 * Function object that captures a Float scale once and can then be invoked on any SpannableString
 * range to apply it.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

private class SymbolScaleSpanAction internal constructor(
    private val symbolScale: Float
) :
    ((SpannableString, Int, Int) -> SpannableString) {
    override operator fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // The span, both indices and the stored symbolScale go unchanged to
        // SymbolSpanHelper.applyScale; its return value is this call's result.
        return SymbolSpanHelper.applyScale(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            symbolScale
        )
    }
}
