/*
 * Fills a RecyclerView header row from an RpcPoi's drop-off card info. The title takes cardTop's
 * text and color, and the body takes cardBottom's text with colored ranges. setItem is the only
 * entry point. With no drop-off info it returns early, so a reused holder keeps the text from its
 * last bind.
 */
package com.sdk.address.address.confirm.destination.card

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.address.util.matchColor
import com.sdk.address.util.setTColor
import com.sdk.address.util.tryCatch
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.poi.AddressAttribute

/**
 * 去这儿详情页头部view
 */
class DestinationHeadViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.destination_guide_head_item_layout, parent, false)
    ) {

    private val headerTv = itemView.findViewById<TextView>(R.id.destination_guide_head_title)
    private val contentTv = itemView.findViewById<TextView>(R.id.destination_guide_head_content)


    /**
     * If poi, extend_info or dropOffCardInfo is null, no view is touched.
     */
    fun setItem(poi: RpcPoi?) {
        val dropOffCardInfo = poi?.extend_info?.dropOffCardInfo ?: return

        // A null cardTop leaves the title text and color as they were.
        dropOffCardInfo.cardTop?.let {
            headerTv.text = it.content
            headerTv.setTColor(it.contentColor)
        }

        // TextUtils.isEmpty counts null as empty, so a null or blank body hides the row's content
        // view.
        if (dropOffCardInfo.cardBottom == null || TextUtils.isEmpty(dropOffCardInfo.cardBottom.content)){
            contentTv.visibility = View.GONE
        } else {
            contentTv.visibility = View.VISIBLE
            val content = dropOffCardInfo.cardBottom.content
            val contentattribute: ArrayList<AddressAttribute> =
                dropOffCardInfo.cardBottom.contentattribute
            val string = SpannableString(content)
            for (attribute in contentattribute) {
                // A range is only colored when its color passes matchColor, so Color.parseColor
                // gets only strings that check accepts.
                if (attribute != null && matchColor(attribute.color)) {
                    // setSpan throws when the range runs past the text. For example, location 3
                    // and length 4 need at least 7 characters. The call therefore runs inside
                    // tryCatch.
                    tryCatch {
                        string.setSpan(
                            ForegroundColorSpan(
                                Color.parseColor(
                                    attribute.color
                                )
                            ), attribute.location,
                            attribute.location + attribute.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            // With an empty contentattribute list, the plain content is shown without color.
            contentTv.text = string
        }


    }
}
