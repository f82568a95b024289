/*
 * A private singleton function object typed (SpannableString, Int, Int) -> SpannableString, usable
 * wherever such a span action is expected.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

private object PlainSpanAltAction :
    ((SpannableString, Int, Int) -> SpannableString) {
    override operator fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Hands the span and index range straight to SymbolSpanHelper.applyPlain and returns
        // whatever it produces, with no checks.
        return SymbolSpanHelper.applyPlain(
            srcSpanNoEmpty,
            startIndex,
            endIndex
        )
    }
}
