/*
 * Keeps a local record of the orders being served and reports it when the app starts again, so a
 * process kill during service can be traced. updateCacheByIntoCharge writes the order ids, travel
 * id and a seconds timestamp to ServingRecoverStorage. ServingRecoverTimer then keeps refreshing
 * that timestamp. On the next launch, startRecoverReport sends the stored ids with
 * getLastKillTimestamp and starts the timer again. Nothing is reported or recorded while the
 * Apollo switch is off, and onDestroy stops the timer.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.EventIdProvider
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

/**
 * 司机接单后，被杀进程，拉起后自动到达该订单所在服务阶段
 *
 */
object RecoverReportManager {

    /**
     * Prefixed to every ErrorReporter log line here and in ServingRecoverTimer.
     */
    const val TAG: String = "RecoverReportManager -> "

    /**
     * 启动服务页面，上报
     * 1、上报本地记录的订单号及上次更新的时间戳
     * 2、开启打点，预防场景（进程被杀掉等）
     *
     */
    @JvmStatic
    fun startRecoverReport() {
        // apollo 关闭
        if (!ServingRecoverControlApollo.getServingRecoverControl()) return

        // 打点开关关闭
        if (!EventIdProvider.getInstance().isEnabled) return

        // Ids left from the previous run; when empty, nothing is reported and only the timer is
        // started.
        val oids: String = ServingRecoverStorage.getOids()

        if (!StringUtils.isEmpty(oids)) {
            // 上报
            val map = hashMapOf<String, Any>()
            map["oid"] = oids
            map["lastkill_timestamp"] = ServingRecoverStorage.getLastKillTimestamp()
            // Seconds, matching the timestamps written by updateCacheByIntoCharge and the timer.
            map["launch_timestamp"] = System.currentTimeMillis() / 1000L

            Tracker.getInstance().track("hh_driver_terminate_app_bt", map)

            ErrorReporter.getInstance().log(TAG + "上报：oids = $oids, lastTime = ${map["lastkill_timestamp"]}")
        }

        // 开启打点
        ServingRecoverTimer.startTimer()

    }

    /**
     * 更新本地缓存
     * 1、行程号相同时，将新订单（排除已有的）拼接到本地
     * 2、行程号不同时，以当前服务中的订单重新记录
     * 3、更新上报时间戳
     *
     */
    @JvmStatic
    fun updateCacheByIntoCharge() {
        // apollo 关闭
        if (!ServingRecoverControlApollo.getServingRecoverControl()) {
            ErrorReporter.getInstance().log(TAG + "updateCacheByIntoCharge apollo == false")
            return
        }

        // 服务列表为空
        val servingOrderList = OrderCacheManager.getInstance().getServingOrderList()
        if (servingOrderList.isEmpty()) {
            ErrorReporter.getInstance().log(TAG + "updateCacheByIntoCharge serving order is empty")
            return
        }

        // 本地订单列表
        var localOids: String = ServingRecoverStorage.getOids()
        val localTravelId: String = ServingRecoverStorage.getTravelId()

        // Substring test on the comma-joined string; if every serving order is already recorded,
        // storage and its timestamp are left untouched.
        if (servingOrderList.all { localOids.contains(it.mOrderId) }) {
            // 全列表已存在
            ErrorReporter.getInstance().log(TAG + "updateCacheByIntoCharge current all order already exist")
            return
        }

        // 当前订单的行程号
        val currentTravelId = OrderCacheManager.getInstance().getCurrentOrder()?.getTravelId()

        // Example: stored "A,B" with the same travel id and serving [B, C] gives "A,B,C"; with a
        // different or empty stored travel id it becomes "B,C".
        localOids = if (!StringUtils.isEmpty(localTravelId) && localTravelId == currentTravelId) {
            // 相同行程号
            servingOrderList.filter { !localOids.contains(it.mOrderId) }.forEach {
                // 追加新订单
                localOids += ",${it.mOrderId}"
            }
            localOids
        } else {
            // 不同行程号，重新记录
            servingOrderList.joinToString(",") {
                it.mOrderId
            }
        }

        val lastTime = System.currentTimeMillis() / 1000L

        // 更新本地缓存
        ServingRecoverStorage.setOids(localOids)
        ServingRecoverStorage.setTravelId(currentTravelId)
        ServingRecoverStorage.setLastTime(lastTime)

        ErrorReporter.getInstance().log(TAG + "更新本地缓存信息（进送驾态）：oids = $localOids, travelId = $currentTravelId, lastTime = $lastTime")
    }

    /**
     * activity 生命周期 destroy 时的回调
     *
     */
    @JvmStatic
    fun onDestroy() {
        ErrorReporter.getInstance().log(TAG + "onDestroy")
        // Only stops the periodic timestamp updates; the stored ids stay for the next launch
        // report.
        ServingRecoverTimer.onDestroy()
    }

}
