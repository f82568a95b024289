/*
 * Each public helper builds one span and passes it to apply, which sets it on the caller's text in
 * place and returns that same object.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

/**
 * Applies one span to the range [startIndex, endIndex) of a text and hands the same text back.
 */
object SymbolSpanHelper {

    @JvmStatic
    fun applyPlain(src: SpannableString, startIndex: Int, endIndex: Int): SpannableString =
        apply(src, StyleSpan(Typeface.NORMAL), startIndex, endIndex)

    @JvmStatic
    fun applyColor(src: SpannableString, startIndex: Int, endIndex: Int, color: Int): SpannableString =
        apply(src, ForegroundColorSpan(color), startIndex, endIndex)

    /**
     * Scales relative to the current size: 1.5f draws the range at 150%.
     */
    @JvmStatic
    fun applyScale(src: SpannableString, startIndex: Int, endIndex: Int, scale: Float): SpannableString =
        apply(src, RelativeSizeSpan(scale), startIndex, endIndex)

    /** Font size in dp when isDp, else in px. */
    @JvmStatic
    fun applySymbolSize(src: SpannableString, startIndex: Int, endIndex: Int, size: Int, isDp: Boolean): SpannableString =
        apply(src, AbsoluteSizeSpan(size, isDp), startIndex, endIndex)

    /**
     * Rounds to whole pixels, e.g. 14.4f gives 14 and 14.5f gives 15; the single-argument span
     * counts in px.
     */
    @JvmStatic
    fun applySymbolSizePx(src: SpannableString, startIndex: Int, endIndex: Int, sizeInPx: Float): SpannableString =
        apply(src, AbsoluteSizeSpan(Math.round(sizeInPx)), startIndex, endIndex)

    private fun apply(src: SpannableString, span: Any, startIndex: Int, endIndex: Int): SpannableString {
        // Exclusive at both ends, so text inserted at either edge is not styled; a range outside
        // the text makes setSpan throw.
        src.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return src
    }
}
