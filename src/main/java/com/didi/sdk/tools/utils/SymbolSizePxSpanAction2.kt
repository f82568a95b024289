/*
 * Function object that stores a Float pixel font size and applies it to an index range of a
 * SpannableString on invoke.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

private class SymbolSizePxSpanAction2 internal constructor(
    private val symbolFontSizeInPx: Float) :
    ((SpannableString, Int, Int) -> SpannableString) {
    override operator fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Passes the span, both indices and symbolFontSizeInPx unchanged to
        // SymbolSpanHelper.applySymbolSizePx and returns what it gives back.
        return SymbolSpanHelper.applySymbolSizePx(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            symbolFontSizeInPx
        )
    }
}
