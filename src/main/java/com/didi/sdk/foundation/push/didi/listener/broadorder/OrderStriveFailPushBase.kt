/*
 * Ties an AbsNormalDiPushListener to the OspreyOrderStriveFailReq payload by fixing its message
 * type, payload type and payload class. Each is final, so subclasses cannot change them.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderStriveFailPushBase : AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq

    /**
     * Returns the class token for the same type argument that is passed to the base class.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq> {
        return OspreyOrderStriveFailReq::class.java
    }
}
