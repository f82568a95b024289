/*
 * Renders one strong-block state-detection card for a multitype RecyclerView list, filling title
 * and subtitle and showing a white-text solid button only when the item's button text is
 * non-empty. Each bind reports the item type; tapping the button opens its url as a scheme through
 * ApiRouter with the constructor context, then reports again with the button text.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ApiRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.statistics.StateDetectStatistics
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.tools.widgets.KfTextView
import me.drakeet.multitype.ItemViewBinder

internal class DriverAccountStatusUnregisterViewBinder(private val mContext: Context) :
    ItemViewBinder<StrongInfo, DriverAccountStatusUnregisterViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false leaves attaching to the RecyclerView, which adds item views itself.
        return ViewHolder(HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StrongInfo) {
        // Runs on every bind, so an item scrolled back into view reports again.
        StateDetectStatistics.Reporter.report(1, item.type)
        holder.binding.run {
            title.text = item.title
            subtitle.text = item.subtitle

            button.apply {
                // A null button and null or empty text both lead to GONE; the else branch is
                // needed because a recycled holder may still show an earlier item's button.
                if (!TextUtils.isEmpty(item.button?.text)) {
                    visibility = View.VISIBLE
                    setTextColor(resources.getColor(R.color.white))
                    text = item.button?.text
                    setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                    // Each visible bind replaces the listener, so taps always use the item bound
                    // last.
                    setOnClickListener { view ->
                        handleButtonClick(item, view)
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun handleButtonClick(item: StrongInfo, view: View) {
        // A null button or url skips navigation, but the report below still runs, with an empty
        // string when the text is null.
        item.button?.url?.let {
            // 通过Scheme方式打开按钮配置的URL
            ApiRouter.getInstance().openScheme(mContext, it)
        }
        // 打点
        StateDetectStatistics.Reporter.report(1, item.type, item.button?.text ?: "")
    }

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) : RecyclerView.ViewHolder(binding.root)

}
