/*
 * Decodes in two steps: the frame as a BinaryMsg envelope, then the envelope's payload as the
 * subclass's message class. Subclasses name the frame type, the payload type and that class, and
 * receive only fully decoded messages, because the byte-level getMsgType and onReceive are final.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Takes the push messages of one type whose BinaryMsg envelope carries one payload type, and hands
 * on the payload decoded as T. Envelopes of other payload types and undecodable bytes are dropped.
 */
abstract class AbsNormalDiPushListener<T : Message> : AbsPushRcvDataListener(), DiPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceive(msg: T)

    final override fun getMsgType(): Int = getMsgTypeEnum().value

    final override fun onReceive(data: ByteArray?) {
        val envelope = runCatching { Wire().parseFrom(data, BinaryMsg::class.java) }.getOrNull() ?: return
        // A frame of the right type whose envelope carries a different payload type stops here.
        if (envelope.type != getPayloadTypeEnum().value) return
        // A missing payload is decoded from empty bytes rather than skipped.
        val payload = envelope.payload?.toByteArray() ?: ByteArray(0)
        val msg = runCatching { Wire().parseFrom(payload, getPayloadMsgTypeClazz()) }.getOrNull() ?: return
        onReceive(msg)
    }
}
