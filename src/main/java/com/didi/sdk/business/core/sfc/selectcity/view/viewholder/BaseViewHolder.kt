/*
 * A holder draws one ItemData at a given position; bind must cope with a null item.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of one row of the city list; ItemData is a row with its view type. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(itemData: ItemData?, position: Int)

    abstract class ItemData(@Transient @ItemViewType val type: Int) {
        abstract val data: Any?
    }
}
