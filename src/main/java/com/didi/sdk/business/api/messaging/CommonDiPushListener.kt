/*
 * Listener that names one target message type and receives nullable string payloads.
 */
package com.didi.sdk.business.api.messaging

interface CommonDiPushListener {
    fun getTargetMsgType(): Int
    fun onReceived(msg: String?)
}
