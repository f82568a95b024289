/*
 * Binds a privilege child item into one row of a multitype list by inflating a generated view
 * binding, filling the title, highlight and subtitle text and making the whole row clickable. A
 * click reports the item to the owner's callback, then opens the item's url through the router
 * when that url is non-empty.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ApiRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeChildCommonItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

class PrivilegeCommonChildViewHolder(
    private val clickCallback: (item: PrivilegeChildItem) -> Unit
) : ItemViewBinder<PrivilegeChildItem, PrivilegeCommonChildViewHolder.ViewHolder>() {

    companion object {
        /**
         * Resolved once when the companion loads, so every row shares one color value.
         */
        private val HIGHLIGHT_COLOR = ResourceUtils.getColor(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhHomeLayoutPrivilegeChildCommonItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeChildItem) {
        holder.binding.titleView.text = item.title
        holder.binding.highlightView.text = StringUtils.highlight(item.highlightText, 24, HIGHLIGHT_COLOR, true)
        // Uses the same highlight arguments as the highlight line, so a style change must be made
        // on both lines.
        holder.binding.subtitleView.text = StringUtils.highlight(item.subtitle, 24, HIGHLIGHT_COLOR, true)
        holder.binding.root.setOnClickListener {
            // The callback fires on every click, before any navigation and whether or not a url is
            // present.
            clickCallback.invoke(item)
            // Open the item's link only when one is provided
            if (!StringUtils.isEmpty(item.url)) {
                ApiRouter.getInstance().openUrl(holder.itemView.context, item.url ?: "")
            }
        }
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the views directly.
     */
    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildCommonItemBinding) : RecyclerView.ViewHolder(binding.root)
}
