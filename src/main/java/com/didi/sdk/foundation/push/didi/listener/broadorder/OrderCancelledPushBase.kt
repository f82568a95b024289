/*
 * Fixes the message type, payload type and payload class of an AbsNormalDiPushListener to the
 * DriverOrderCancelledReq payload. All three overrides are final, so subclasses keep this binding.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderCancelledPushBase : AbsNormalDiPushListener<DriverOrderCancelledReq>() {
    /**
     * Every listener in this package shares this outer message type, so only the payload type
     * below tells them apart.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverOrderCancelledReq

    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> {
        return DriverOrderCancelledReq::class.java
    }
}
