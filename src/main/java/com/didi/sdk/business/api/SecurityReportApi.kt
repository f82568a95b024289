/*
 * Declares the security reporting calls. init takes a SecurityReportConfig, and each report method
 * sends one action with its params string. getSecureValue returns a value for the given params,
 * and getCallback exposes refresh plus custom and touch event reporting.
 */
package com.didi.sdk.business.api

import android.view.MotionEvent

/** Security (anti-fraud) reporting: order and charging actions, touches, custom events, secure values. */
interface SecurityReportApi {

    fun init(config: SecurityReportConfig)

    fun reportGrabOrderJoin(params: String?)

    fun reportGrabOrder(params: String?)

    fun reportRefuseOrder(params: String?)

    fun reportSpeedOrder(params: String?)

    fun reportStartCharge(params: String?)

    fun reportStopCharge(params: String?)

    fun getSecureValue(params: String?): String?

    fun getCallback(): SecurityEventCallback

    interface SecurityEventCallback {
        fun refresh()

        fun reportCustomEvent(params: String?)

        fun reportTouchEvent(motionEvent: MotionEvent?)
    }
}
