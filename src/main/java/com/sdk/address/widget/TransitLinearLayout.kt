/*
 * Builds a row of transit labels from ContentAndColor entries, one inflated label per entry,
 * styled with that entry's colors. The work is posted so that the layout's measured width is
 * known. Each label's width is then estimated and added to a running total, and labels are
 * appended only while the total still fits. fillTransitData never removes views, so clearView is
 * what resets the row before a refill.
 */
package com.sdk.address.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.address.util.DimensionUtils
import com.sdk.poibase.model.ContentAndColor

class TransitLinearLayout : LinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun clearView() {
        this.removeAllViews()
    }

    fun fillTransitData(transitList: ArrayList<ContentAndColor>) {
        // The post defers the work until after layout, so the width read here reflects the
        // measured size instead of 0.
        this.post {
            val width = this@TransitLinearLayout.width
            var transitWidth = 0
            transitList.forEachIndexed { index, _ ->
                val baseView = LayoutInflater.from(this@TransitLinearLayout.context).inflate(R.layout.poi_one_address_transit, null, false) as RelativeLayout
                val textView = baseView.findViewById<TextView>(R.id.transit_name)
                val transitView = baseView.findViewById<RelativeLayout>(R.id.transit_layout)
                val underLineView = baseView.findViewById<DiDiBusUnderView>(R.id.under_line)
                textView.text = transitList[index].content
                // Each color is parsed on its own. Color.parseColor throws on an invalid string,
                // which is logged here and leaves that property at its layout default without
                // dropping the label.
                try {
                    if (!TextUtils.isEmpty(transitList[index].contentColor)) {
                        textView.setTextColor(Color.parseColor(transitList[index].contentColor))
                    }
                } catch (e: Exception) {
                    DimensionUtils.log(TAG, "contentColor is unValid... ${transitList[index].contentColor}")
                }
                // Calling mutate gives this label its own drawable state, so setColor and
                // setStroke don't alter the background shared by other labels inflated from the
                // same resource.
                val drawableToBack = transitView.background.mutate() as GradientDrawable
                try {
                    if (!TextUtils.isEmpty(transitList[index].backgroundColor)) {
                        drawableToBack.setColor(Color.parseColor(transitList[index].backgroundColor))
                    }
                } catch (e: Exception) {
                    DimensionUtils.log(TAG, "backgroundColor is unValid... ${transitList[index].backgroundColor}")
                }
                try {
                    if (!TextUtils.isEmpty(transitList[index].borderColor)) {
                        drawableToBack.setStroke(1, Color.parseColor(transitList[index].borderColor))
                    }
                } catch (e: Exception) {
                    DimensionUtils.log(TAG, "borderColor is unValid... ${transitList[index].borderColor}")
                }
                try {
                    if (!TextUtils.isEmpty(transitList[index].underLineColor)) {
                        underLineView.setUnderColor(transitList[index].underLineColor)
                    }
                } catch (e: Exception) {
                    DimensionUtils.log(TAG, "underLineColor is unValid... ${transitList[index].underLineColor}")
                }

                // Entries with empty content are styled but never added, and they don't count
                // toward the width.
                if (!TextUtils.isEmpty(transitList[index].content)) {
                    // For example, 60px of text, 8px padding on each side and 4dp at density 2
                    // (8px) give 84px.
                    val checkWidth = (textView.paint.measureText(transitList[index].content) + textView.paddingLeft + textView.paddingRight + DimensionUtils.dip2px(context, 4f)).toInt()
                    transitWidth += checkWidth
                    // Stop adding labels once they no longer fit in the layout's width
                    if (transitWidth > width ) {
                        // Returning from post ends the whole loop, so every later entry is
                        // skipped, even a shorter one that would fit.
                        return@post
                    }
                    this@TransitLinearLayout.addView(baseView)
                }
            }
        }
    }

    companion object {
        const val TAG = "TransitLinearLayout"
    }

}
