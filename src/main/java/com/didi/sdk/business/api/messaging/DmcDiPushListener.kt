/*
 * Typed listener naming several target message types and receiving TypedMessage payloads.
 */
package com.didi.sdk.business.api.messaging

import com.didi.sdk.business.api.messaging.model.TypedMessage

interface DmcDiPushListener<T> {
    fun onReceived(dmcMsg: TypedMessage<T>)

    fun getTargetMsgTypes(): IntArray
}
