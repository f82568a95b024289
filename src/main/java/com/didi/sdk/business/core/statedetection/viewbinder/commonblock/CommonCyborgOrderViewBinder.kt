/*
 * Binds one state-detection data item to a card in a multitype RecyclerView. The card shows an
 * icon, a title and a nested list of the item's orders. The binder keeps one nested adapter and
 * one item list across binds, so each bind replaces their contents. A click on the card records a
 * statistic and then opens the order selector.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.core.statedetection.statistics.StateDetectStatistics
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonCyborgOrderCardLayoutBinding
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The context is cast to Activity only when the card is clicked; a context that is not an Activity
 * is passed on as null.
 */
class CommonCyborgOrderViewBinder(private val mContext: Context) :
    ItemViewBinder<StateDetectSelectorOrderListResponse.Data, CommonCyborgOrderViewBinder.ViewHolder>() {

    /**
     * Every nested list this binder binds is given this same adapter, so its contents follow the
     * most recent bind.
     */
    private val multiTypeAdapter = MultiTypeAdapter()
    
    private val items = ArrayList<Any>()
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemCommonCyborgOrderCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
    
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StateDetectSelectorOrderListResponse.Data
    ) {
        val orders = item.orders
        // The early return also skips the show report, and the holder's views keep whatever they
        // were last bound with.
        if (orders.isNullOrEmpty()) {
            // 如果 orders 为 null 或者是一个空数组，就直接 return 不渲染卡片
            return
        }

        // This is reported on each bind that has orders, so rebinding the same item reports again.
        StateDetectStatistics.Reporter.reportCardShow()

        // Registered again on every bind with a new SelectorOrderViewBinder, so the nested list uses the
        // callback from the latest bind.
        multiTypeAdapter.register(StateDetectSelectorOrderListResponse.SelectorOrder::class.java, SelectorOrderViewBinder(mContext))
        
        holder.binding.apply {
            // 设置头像
            ivHeadIcon.loadUrl(item.headIconUrl)
            
            // 设置标题
            tvTitle.text = item.title
            
            // 设置卡片点击监听，打开订单选择器
            layoutContainer.setOnClickListener {
                StateDetectStatistics.Reporter.reportSelectorClick()
                OrderSelectorApi.getInstance().openSelector(mContext as? Activity)
            }

            rvOrders.apply {
                layoutManager = KfLinearLayoutManager(mContext)
                isFocusableInTouchMode = false // 禁止列表获取焦点
                adapter = multiTypeAdapter
            }
            
            // 设置 hasNext 字段
            orders.forEachIndexed { index, order ->
                order.hasNext = index != orders.lastIndex
            }
            
            // 更新列表数据
            items.clear()
            items.addAll(orders)
            multiTypeAdapter.items = items
            // A full refresh rebinds every nested row, since no diff is computed.
            multiTypeAdapter.notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: HhStateDetectionItemCommonCyborgOrderCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
