/*
 * Decodes each frame as a BinaryMsg and passes its payload, as UTF-8 text, to every listener whose
 * target type equals the envelope's type. Listeners sit in a copy-on-write set, so registering or
 * unregistering during a delivery is allowed, and a listener added twice is kept once.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Wire
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Takes the common push messages (frames of [frameType]: a BinaryMsg whose type is the common
 * message type and whose payload is JSON text) and hands the text to the registered listeners of
 * that type. Undecodable frames are dropped.
 */
open class CommonDiPushListenerInner(
    private val frameType: MsgType = MsgType.kMsgTypeCommonMessageReq
) : AbsPushRcvDataListener() {
    private val listeners = CopyOnWriteArraySet<CommonDiPushListener>()

    /**
     * Returns false when an equal listener is already registered.
     */
    fun register(listener: CommonDiPushListener) = listeners.add(listener)

    fun unregister(listener: CommonDiPushListener) = listeners.remove(listener)

    override fun getMsgType(): Int = frameType.value

    override fun onReceive(data: ByteArray?) {
        // A parse that throws or gives null drops the frame without telling anyone.
        val envelope = runCatching { Wire().parseFrom(data, BinaryMsg::class.java) }.getOrNull() ?: return
        // Null when the envelope has no payload; matching listeners then receive null.
        val text = envelope.payload?.utf8()
        for (listener in listeners) {
            if (listener.getTargetMsgType() == envelope.type) listener.onReceived(text)
        }
    }
}

/** The same for the "Hh" flavour of common messages. */
class HhCommonDiPushListenerInner : CommonDiPushListenerInner(MsgType.kMsgTypeHhCommonMessageReq)
