/*
 * Repeats a task on NetManager that writes the current time in seconds to ServingRecoverStorage
 * and then reschedules itself, so the last-alive timestamp stays fresh.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.tools.utils.NetManager
import kotlin.math.max

/**
 * app 定时上报 封装
 */
object ServingRecoverTimer {

    private val mRunnable = object : Runnable {
        override fun run() {
            val lastTime = System.currentTimeMillis() / 1000L
            ServingRecoverStorage.setLastTime(lastTime)
            // 最短上传时间 单位：秒
            val duration = max(ServingRecoverControlApollo.DEFAULT_MIN_DURATION, ServingRecoverControlApollo.getServingRecoverDuration())
            ErrorReporter.getInstance().log(RecoverReportManager.TAG + "更新本地时间戳（轮询）：lastTime = $lastTime")
            // The interval is never below 15 seconds: a configured 10 gives 15 seconds, and 30
            // gives 30 seconds.
            NetManager.postDelayed(this, duration * 1000L)
        }
    }

    /**
     * 启动Timer
     */
    fun startTimer() {
        // Removing the task first keeps a single chain running if startTimer is called again.
        NetManager.removeCallbacks(mRunnable)
        NetManager.post(mRunnable)
    }

    /**
     * 生命周期 释放
     */
    fun onDestroy() {
        NetManager.removeCallbacks(mRunnable)
    }
}
