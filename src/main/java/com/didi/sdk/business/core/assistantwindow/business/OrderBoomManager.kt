/*
 * Works out where the server time falls against the configured boom time ranges and reports the
 * matching sub-state to the listener. After each check it queues a re-check for the next boundary.
 * refreshConfig posts onto NetManager, so config changes and checks run through the same queue.
 * Each check first cancels the pending task, so only one re-check stays queued.
 */
package com.didi.sdk.business.core.assistantwindow.business

import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.ServiceManager
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.assistantwindow.util.AssistantWindowConstants
import com.didi.sdk.tools.utils.NetManager

/**
 * 供给爆发状态管理
 * 此类根据下发的配置和服务器时间，通过定时任务来判断派单爆发状态
 */
class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {

    private var config: OrderBoomConf? = null
    /**
     * A single shared instance, so removeCallbacks can cancel exactly the re-check that was posted
     * earlier.
     */
    private val checkBoomStatusTask =
        Runnable { checkBoomStatus() }

    fun refreshConfig(config: OrderBoomConf?) {
        NetManager.INSTANCE.post {
            // The comparison uses equals, so an equal config delivered again triggers no check and
            // leaves any scheduled re-check in place.
            if (this.config == config) return@post
            this.config = config
            checkBoomStatus()
        }
    }

    private fun checkBoomStatus() {
        removeCheckBoomStatusTask()
        val currentTime = ServiceManager.getInstance().getTimeService().getServerTimeInSeconds()
        val range = getLatestBoomRange(currentTime)
        val latestDrvBoomTimeDiff = config?.latestDrvBoomTimeDiff ?: 0L
        ErrorReporter.getInstance().log(
            AssistantWindowConstants.TAG,
            "range: $range, serverTime: $currentTime, diff: $latestDrvBoomTimeDiff"
        )
        if (range == null) {
            listener.onChanged(BusinessSubState.NONE)
            return
        }
        // The warning window starts latestDrvBoomTimeDiff seconds before startTime. For example,
        // startTime 1000 with diff 300 gives start 700, so at time 600 the state is NONE and a
        // re-check is queued in 100 s, which is 100000 ms.
        val start = (range.startTime ?: 0L) - latestDrvBoomTimeDiff
        val boomStart = range.startTime?.toLong() ?: 0L
        val boomEnd = range.endTime?.toLong() ?: 0L
        if (currentTime < start) {
            // 派单爆发前
            listener.onChanged(BusinessSubState.NONE)
            //定时触发
            val delay = (start - currentTime) * 1000
            NetManager.INSTANCE.postDelayed(checkBoomStatusTask, delay)
        } else if (currentTime < boomStart) {
            listener.onChanged(BusinessSubState.ORDER_BOOM_COMING)
            //定时触发
            val delay = (boomStart - currentTime) * 1000
            NetManager.INSTANCE.postDelayed(checkBoomStatusTask, delay)
        } else if (currentTime < boomEnd) {
            // 派单爆发中
            listener.onChanged(BusinessSubState.ORDER_BOOMING)
            val delay = (boomEnd - currentTime) * 1000
            NetManager.INSTANCE.postDelayed(checkBoomStatusTask, delay)
        } else {
            listener.onChanged(BusinessSubState.NONE)
        }
    }

    private fun removeCheckBoomStatusTask() {
        NetManager.INSTANCE.removeCallbacks(checkBoomStatusTask)
    }

    /**
     * Each range is treated as running from the previous range's endTime (0 for the first) up to
     * its own endTime, so time before a range's startTime still selects that range. Returns the
     * first match, or null.
     */
    private fun getLatestBoomRange(serverTime: Long): OrderBoomConf.BoomRange? {
        if (config?.boomRanges.isNullOrEmpty()) return null
        config?.boomRanges?.forEachIndexed { index, range ->
            val last = config?.boomRanges?.getOrNull(index - 1)
            val start = last?.endTime ?: 0L
            val end = range.endTime ?: 0L
            if (start <= serverTime && serverTime < end) return range
        }
        return null
    }


    interface OnOrderBoomStatusChangeListener {
        fun onChanged(@BusinessSubState subState: Int)
    }
}
