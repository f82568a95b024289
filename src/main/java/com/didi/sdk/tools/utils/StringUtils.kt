/*
 * Text helpers: a null-safe emptiness test and a brace-marking parser that copies text into a
 * SpannableStringBuilder and styles each braced part.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.length == 0

    /**
     * The text with each part written in braces, "{...}", shown in [sizeSp] sp and [color]
     * (bold if asked), the braces dropped. Null gives "".
     */
    @JvmStatic
    fun highlight(text: String?, sizeSp: Int, color: Int, bold: Boolean): CharSequence {
        val out = SpannableStringBuilder()
        var rest = text ?: return out
        while (true) {
            val open = rest.indexOf('{')
            // The closing brace is searched only after the opening one, so in "a}b{c}" the first
            // '}' stays as text.
            val close = if (open < 0) -1 else rest.indexOf('}', open + 1)
            // An unmatched '{' stops parsing: "x{y" is appended whole as plain text.
            if (close < 0) break
            out.append(rest, 0, open)
            // Span bounds are offsets in the output, since the dropped braces shift positions.
            val start = out.length
            out.append(rest, open + 1, close)
            val end = out.length
            out.setSpan(AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            out.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) out.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            rest = rest.substring(close + 1)
        }
        return out.append(rest)
    }
}
