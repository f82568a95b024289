/*
 * Callback run when push starts, with a flag telling whether it is offline.
 */
package com.didi.sdk.business.api.messaging

interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}
