/*
 * Sends memory figures and the top activity's class name as a tracking event each interval while a
 * remote toggle is open. startMemoryMonitor first cancels any running timer, then arms a countdown
 * whose onFinish reports and restarts it, so reporting repeats until onDestroy.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.tools.utils.LocalCountDownTimer

//内存监控
object MemoryDetectManager {

    private val mApolloToggle by lazy {
        ToggleManager.getInstance().getToggle("hhdriver_memory_detect_toggle")
    }
    private val mIntervalTime: Int by lazy {
        // Interval in seconds, defaulting to 60; lazy means it is read once per process, and zero
        // or less disables monitoring.
        mApolloToggle.experiment.getParam("polling_interval_time", 60)
    }

    private var mTimer: LocalCountDownTimer? = null

    @JvmStatic
    fun startMemoryMonitor() {
        // Cancelling first keeps at most one timer alive across repeated starts.
        onDestroy()
        if (mApolloToggle.isOpen && mIntervalTime > 0) {
            mTimer = object : LocalCountDownTimer(mIntervalTime * 1000L, 1000L) {
                override fun onFinish() {
                    onFinishHandle()
                    // Restarting here turns the one-shot countdown into a repeating poll.
                    start()
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }
            mTimer?.start()
        }
    }

    private fun onFinishHandle() {
        val map = HashMap<String, Any?>()
        // Dividing by 1024 means 2048 becomes 2.0.
        map["consume_mem"] = getConsumeMem().toDouble().div(1024)   //返回KB
        map["avail_mem"] = getAvailMem().toDouble().div(1024 * 1024)  //返回MB
        map["total_mem"] = getTotalMem().toDouble().div(1024 * 1024)  //返回MB
        map["current_page_name"] = ActivityStackManager.getInstance().topActivity?.javaClass?.canonicalName  //当前页面
        Tracker.getInstance().track("tech_hh_app_memory_state_bt", map)
    }

    @JvmStatic
    fun onDestroy() {
        mTimer?.cancel()
        mTimer = null
    }
}
