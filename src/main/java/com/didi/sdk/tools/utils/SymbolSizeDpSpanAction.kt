/*
 * Function object holding an Int font size and an isDp flag, both fixed at construction and reused
 * on every invoke.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

private class SymbolSizeDpSpanAction internal constructor(
    private val symbolFontSize: Int,
    private val isDp: Boolean) :
    ((SpannableString, Int, Int) -> SpannableString) {
    override operator fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Both stored values go to SymbolSpanHelper.applySymbolSize after the span and indices;
        // this class does not read isDp itself, leaving the helper to decide how the size is read.
        return SymbolSpanHelper.applySymbolSize(
            srcSpanNoEmpty,
            startIndex,
            endIndex,
            symbolFontSize,
            isDp
        )
    }
}
