/*
 * Binds one destination entry in a RecyclerView list: the POI's display name, an optional
 * recommendation tag styled from the tag's own text color, fill and border, and a selected or
 * plain row background. After layout, a posted task limits the name's width so that it and the
 * visible tag fit in the row. Clicks on the row go to whatever listener is set from outside.
 */
package com.sdk.address.address.confirm.destination.card

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.address.util.DimensionUtils
import com.sdk.address.util.setColor
import com.sdk.address.util.setStrokeColor
import com.sdk.address.util.setTColor

class DestinationItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.destination_guidecard_address_item, parent, false)) {

    private val nameTv: TextView = itemView.findViewById(R.id.destination_item_name)
    private val labelTv: TextView = itemView.findViewById(R.id.destination_item_label)
    private val itemLayout: LinearLayout = itemView.findViewById(R.id.destination_item_layout)

    /**
     * When the address or its poi is null nothing is changed, so the recycled view keeps the text,
     * tag and colors of its previous binding.
     */
    fun setItem(poiAddress: PoiAddress?) {
        if (poiAddress != null) {
            val poi = poiAddress.poi
            if (poi != null) {
                nameTv.text = poi.base_info.displayname
                if (poi.extend_info != null && poi.extend_info.recTag != null) {
                    labelTv.visibility = View.VISIBLE
                    labelTv.text = poi.extend_info.recTag.name
                    //文字颜色
                    labelTv.setTColor(poi.extend_info.recTag.contentColor)
                    //背景颜色
                    val gradientDrawable = labelTv.background.mutate() as GradientDrawable
                    gradientDrawable.setColor(poi.extend_info.recTag.backgroundColor)
                    gradientDrawable.setStrokeColor(poi.extend_info.recTag.borderWidth.toInt(), poi.extend_info.recTag.borderColor)
                    labelTv.background = gradientDrawable
                } else {
                    // 隐藏标签
                    labelTv.visibility = View.GONE
                }

                if (poiAddress.isSelected) {
                    itemLayout.setBackgroundResource(R.drawable.destination_point_guidecard_subpoi_item_selected_bg)
                    nameTv.setTextColor(Color.parseColor("#FF00AA"))
                } else {
                    itemLayout.setBackgroundResource(R.drawable.destination_guide_card_item_bg)
                    nameTv.setTextColor(Color.parseColor("#000000"))
                }
                // Posted so that itemLayout's width is read after layout has run; before the first
                // layout it would be 0.
                nameTv.post(Runnable {
                    val width = itemLayout.width
                    val needMargin = DimensionUtils.dp2px(itemView.context, 34f)
                    // Unbounded unless a label is shown, so a recycled view drops an old limit.
                    nameTv.maxWidth = Int.MAX_VALUE
                    if (poi.extend_info != null && poi.extend_info.recTag != null) {
                        // Only bounds the name width when the label was shown above.
                        val element = if (labelTv.getVisibility() == View.VISIBLE) poi.extend_info.recTag else null
                        if (element != null) {
                            try {
                                val labelWidth = labelTv.paint.measureText(element.name).toInt()
                                // For example, a 600 px row, a tag measuring 120 px and 34 dp at
                                // density 2 (68 px) leave the name at most 412 px.
                                nameTv.maxWidth = width - labelWidth - needMargin
                            } catch (e: Exception) {
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The listener is set on the inner row layout rather than on itemView, so only taps on that
     * layout trigger it.
     */
    fun setOnItemClickListener(onClickListener: View.OnClickListener?) {
        itemLayout.setOnClickListener(onClickListener)
    }
}
