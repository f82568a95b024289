/*
 * Function object that keeps a Float font size in pixels and applies it to a SpannableString index
 * range when invoked.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

private class SymbolSizePxSpanAction internal constructor(
    private val symbolFontSizeInPx: Float) :
    ((SpannableString, Int, Int) -> SpannableString) {
    override operator fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // The Float size is forwarded as is, with no conversion here, to
        // SymbolSpanHelper.applySymbolSizePx, whose result is returned.
        return SymbolSpanHelper.applySymbolSizePx(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            symbolFontSizeInPx
        )
    }
}
