/*
 * Fills the view's whole bounds with one colour. The paint starts transparent, so nothing visible
 * is drawn until setUnderColor parses a colour.
 */
package com.sdk.address.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The coloured bar under a transit line label.
 */
class DiDiBusUnderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }

    /** Throws IllegalArgumentException for a colour Color.parseColor cannot read. */
    fun setUnderColor(color: String?) {
        paint.color = Color.parseColor(color)
        // Schedules onDraw so that the new colour is shown.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
