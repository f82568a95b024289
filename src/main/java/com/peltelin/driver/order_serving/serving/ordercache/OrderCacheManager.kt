package com.peltelin.driver.order_serving.serving.ordercache

import android.content.Intent
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.serving.order.ServingBroadcast
import com.peltelin.driver.app.AppInfoHolder
import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingStartType
import com.peltelin.driver.app.third.audiorecorder.UserInfoCallback
import com.peltelin.driver.app.third.audiorecorder.VoiceCollectCheckManager
import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/**
 * The orders being served, as the serving page last loaded them, and the one on screen. Push
 * messages and intercept results act on them here.
 */
class OrderCacheManager private constructor() {
    @Volatile
    private var orders: List<NOrderInfo> = emptyList()

    @Volatile
    var currentOrder: NOrderInfo? = null
        private set

    /** Called by the serving page when it loads the orders. */
    fun updateOrders(orders: List<NOrderInfo>, current: NOrderInfo?) {
        this.orders = ArrayList(orders)
        currentOrder = current
    }

    fun getOrderInfo(): NOrderInfo? = currentOrder

    fun getServingOrderList(): List<NOrderInfo> = orders

    /**
     * The server changed the recording flag ([flag]) of the orders of [businessId]; when the current
     * order's flag changed, its recording is started (unless that has to wait).
     */
    fun updateRecord(businessId: Int?, flag: Int?) {
        var changed = false
        for (order in orders) {
            if (businessId != null && order.mBusinessId != businessId) continue
            if (order.recordFlag() == (flag ?: 0)) continue
            order.mRecordInfo = (order.mRecordInfo ?: NOrderInfo.RecordInfo()).apply { this.flag = flag }
            if (order === currentOrder) changed = true
        }
        ErrorReporter.getInstance().log(TAG, "updateRecord businessId = $businessId, flag = $flag, current changed = $changed")
        if (changed && flag == 1) {
            val type = AudioRecordServingStartType.TYPE_RECORD_FLAG_CHANGE
            if (!VoiceCollectCheckManager.voiceCollectIntercept(type)) UserInfoCallback.startRecord(type)
        }
    }

    /**
     * The driver passed the face verification the serving intercept asked for: the serving page is
     * told (status-changed broadcast) to reload the current order and go on.
     */
    fun handleVerifySuccess() {
        val oid = currentOrder?.mOrderId
        ErrorReporter.getInstance().log(TAG, "face verify passed, order = $oid")
        val app = AppInfoHolder.getApplication()
        app.sendBroadcast(
            Intent(ServingBroadcast.Keys.ActionKeys.ACTION_STATUS_CHANGED)
                .setPackage(app.packageName)
                .putExtra(ServingBroadcast.Keys.ParamKeys.ORDER_ID, oid)
        )
    }

    companion object {
        private const val TAG = "OrderCacheManager -> "
        private val theInstance = OrderCacheManager()

        @JvmStatic
        fun getInstance() = theInstance

        @JvmStatic
        fun get() = theInstance
    }
}
