/*
 * Recomputes the co-rider list from the order cache on page create and resume and pushes it to the
 * view. Destroy drops the view, so a later refresh computes the list but shows nothing.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

/** Shows the other passengers of the current trip (the serving orders sharing its trip id). */
class SubPassengerInfoPresenter(context: Context) {
    private var mView: SubPassengerInfoView? = null

    fun setView(view: SubPassengerInfoView) {
        mView = view
    }

    fun onCreatePage() = refresh()

    fun onResumePage() = refresh()

    fun onDestroyPage() {
        mView = null
    }

    private fun refresh() {
        val cache = OrderCacheManager.getInstance()
        val current = cache.currentOrder
        // No current order or an empty trip id gives an empty list. For example, current order A
        // on trip T with serving orders A(T), B(T) and C(U) gives just B.
        val others: List<NOrderInfo> = if (current?.mTravelId.isNullOrEmpty()) emptyList() else
            cache.getServingOrderList().filter { it.mTravelId == current?.mTravelId && it.mOrderId != current?.mOrderId }
        mView?.showSubPassengers(others)
    }
}
