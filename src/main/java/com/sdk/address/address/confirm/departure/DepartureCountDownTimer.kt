/*
 * Runs a five-second countdown for a button: start sets the button text through the listener and
 * starts the timer, whose finish goes to the listener; stop restores the text and cancels.
 */
package com.sdk.address.address.confirm.departure

import android.os.CountDownTimer

/**
 * 自定义按钮计时器
 */
class DepartureCountDownTimer {

    private var isCountDownTimerStart = false

    var mCountDownTimerListener: CountDownTimerListener? = null

    //按钮计时器
    private var mCountDownTimer: CountDownTimer? = object : CountDownTimer(TIME_TOTAL, TIME_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            mCountDownTimerListener?.onFinish()
        }
    }

    /**
     * 启动计时器
     */
    fun start(resetButtonText: String) {
        // The flag is set on the first call and nothing here clears it, so later calls do nothing.
        if (!isCountDownTimerStart) {
            isCountDownTimerStart = true
            mCountDownTimerListener?.updateButtonText(resetButtonText)
            mCountDownTimer?.start()
        }
    }

    /**
     * 停止计时器
     */
    fun stop() {
        mCountDownTimerListener?.resetButtonText()
        mCountDownTimer?.cancel()
    }

    companion object {
        //总共计时器时长
        const val TIME_TOTAL = 5 * 1000L
        //每次计时器间隔
        const val TIME_INTERVAL = 1 * 1000L
    }
}
