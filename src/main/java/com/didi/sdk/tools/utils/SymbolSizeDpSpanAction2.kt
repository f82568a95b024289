/*
 * Function object holding an Int font size and an isDp flag, fixed at construction and passed
 * along on each invoke.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

private class SymbolSizeDpSpanAction2 internal constructor(
    private val symbolFontSize: Int,
    private val isDp: Boolean) :
    ((SpannableString, Int, Int) -> SpannableString) {
    override operator fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // SymbolSpanHelper.applySymbolSize receives the span, both indices, symbolFontSize and
        // isDp; the flag is never read here, only forwarded.
        return SymbolSpanHelper.applySymbolSize(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            symbolFontSize,
            isDp
        )
    }
}
