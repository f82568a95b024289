/*
 * Ties an AbsNormalDiPushListener to the OspreyOrderStriveSuccReq payload. The message type,
 * payload type and payload class are fixed here and marked final.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderStriveSucceedPushBase : AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * Pairs with the class token below. Both name OspreyOrderStriveSuccReq, which matches the base
     * type argument.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq> {
        return OspreyOrderStriveSuccReq::class.java
    }
}
