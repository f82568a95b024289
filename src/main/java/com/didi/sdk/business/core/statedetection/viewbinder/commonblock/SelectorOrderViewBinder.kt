/*
 * Renders one selector order as a single TextView row for a multitype adapter. The text is built
 * from the order's from, to and price, and rows are spaced by bottom padding.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse

/** One order row of the order card: from → to and the price, with a divider when more follow. */
class SelectorOrderViewBinder(private val context: Context) :
    me.drakeet.multitype.ItemViewBinder<StateDetectSelectorOrderListResponse.SelectorOrder, SelectorOrderViewBinder.ViewHolder>() {

    /**
     * The row is a bare TextView made in code, so no layout is inflated and parent goes unused.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(TextView(context))

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectSelectorOrderListResponse.SelectorOrder) {
        // A null part prints as empty. For example, from A with no to and a price of 12 gives "A →
        // 12".
        holder.text.text = "${item.from ?: ""} → ${item.to ?: ""}  ${item.price ?: ""}"
        // The 16 is raw pixels of bottom padding, applied only when item.hasNext is true. Setting
        // 0 otherwise matters because holders are reused.
        holder.text.setPadding(0, 0, 0, if (item.hasNext) 16 else 0)
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
