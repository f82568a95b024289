/*
 * A private singleton function object typed (SpannableString, Int, Int) -> SpannableString, so it
 * can be passed anywhere such a span action is expected.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

private object PlainSpanAction :
    ((SpannableString, Int, Int) -> SpannableString) {
    override operator fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Forwards the span and both indices unchanged to SymbolSpanHelper.applyPlain and returns
        // its result, checking no range here.
        return SymbolSpanHelper.applyPlain(
            srcSpanNoEmpty,
            startIndex,
            endIndex
        )
    }
}
