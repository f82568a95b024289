/*
 * Adapter over a private copy of the home items; setItems replaces them all and redraws the whole
 * list. Each item's getType chooses the holder in onCreateViewHolder, and only the horse-race-lamp
 * type has one here.
 */
package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.viewholder.banner.HomeHorseRaceLampViewHolder

/**
 * List of the home page's items: each ItemData gets the holder of its type; a payload map makes a
 * partial update.
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.AbsViewHolder>() {

    private val items = ArrayList<HomeItemViewType.ItemData>()

    fun setItems(list: List<HomeItemViewType.ItemData>) {
        items.clear()
        items.addAll(list)
        // A full redraw with no diff, so RecyclerView runs no per-item change animations.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getType()

    /**
     * A type with no holder throws IllegalArgumentException when its row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder = when (viewType) {
        TYPE_HORSE_RACE_LAMP -> HomeHorseRaceLampViewHolder.build(LayoutInflater.from(parent.context), parent)
        else -> throw IllegalArgumentException("no holder for home item type $viewType")
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload is used. If it is not a map, or the list is empty as on a full
        // rebind, the full bind runs. For example, payloads [mapA, mapB] bind mapB partially.
        @Suppress("UNCHECKED_CAST")
        val partial = payloads.lastOrNull() as? MutableMap<String, Any?>
        if (partial == null) onBindViewHolder(holder, position) else holder.bindPartial(partial, position)
    }

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: HomeItemViewType.ItemData, position: Int)

        /**
         * The default ignores partial updates, so a holder that does not override it keeps its old
         * view on a payload update.
         */
        open fun bindPartial(payloads: MutableMap<String, Any?>, position: Int) {}
    }

    companion object {
        /**
         * Has to equal the value an item of this kind returns from getType, or onCreateViewHolder
         * throws.
         */
        const val TYPE_HORSE_RACE_LAMP = 11
    }
}
