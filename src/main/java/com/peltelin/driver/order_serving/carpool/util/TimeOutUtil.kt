/*
 * Runs one 30-second watchdog on the main thread for a network request. startTimer stores the
 * callback and reschedules the runnable, and stopTimer cancels it. If the runnable fires first,
 * the callback gets a timeout error and getLongTimeOut reports true until the next startTimer.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.AppInfoHolder

class TimeOutUtil {
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * The runnable is posted through a main-looper Handler, so the timeout error reaches the
     * callback on the main thread.
     */
    private val mAction = Runnable {
        onTimeout(this)
    }

    private var mCallBack: NetRequestCallback<out Any?>? = null
    private var mLongTimeOut = false

    fun getLongTimeOut(): Boolean {
        return mLongTimeOut
    }

    private fun onTimeout(timeOut: TimeOutUtil) {
        val error = BaseNetResponse(
            IS_LONG_TIME_OUT_ERROR_NO,
            AppInfoHolder.getApplication().getResources()
                .getString(R.string.driver_sdk_network_timeout_error)
        )
        if (mCallBack != null) {
            mCallBack!!.onReceiveError(null, error)
        }
        // The flag is set after the callback runs, so getLongTimeOut still returns false while
        // onReceiveError executes.
        mLongTimeOut = true
        ErrorReporter.getInstance().log("TimeOutUtil RUN --- time out error mLongTimeOut = $mLongTimeOut")
    }


    fun startTimer(callback: NetRequestCallback<out Any?>) {
        mLongTimeOut = false
        mCallBack = callback
        // Removing any pending run first makes repeated starts restart the 30-second wait instead
        // of queuing several timeouts.
        mHandler.removeCallbacks(mAction)
        mHandler.postDelayed(mAction, DELAY_TIME)
        ErrorReporter.getInstance().log("TimeOutUtil startTimer() --- mLongTimeOut = $mLongTimeOut")
    }

    /**
     * Only the pending run is cancelled here; mLongTimeOut and the stored callback keep their
     * values.
     */
    fun stopTimer() {
        mHandler.removeCallbacks(mAction)
        ErrorReporter.getInstance().log("TimeOutUtil stopTimer() --- ")
    }

    companion object {
        const val DELAY_TIME = 30 * 1000L
        const val IS_LONG_TIME_OUT_ERROR_NO = 9000
    }
}
