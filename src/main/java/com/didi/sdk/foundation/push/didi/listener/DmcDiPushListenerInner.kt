/*
 * Decodes each frame as a UnifyReq, reads msg_type as a decimal number and offers the message to
 * every listener whose target types contain that number. Each matching listener gets its own
 * TypedMessage built for its type, so a body that fails for one listener is reported and skipped
 * for that listener only, while the others still receive theirs.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.messaging.model.TypedMessage
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.squareup.wire.Wire
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Takes the DMC push messages (frames of [frameType]: a UnifyReq whose msg_type is the business
 * type as decimal text) and hands each, its JSON body parsed into the listener's type, to the
 * registered listeners that target that type. Undecodable frames and bodies are dropped.
 */
open class DmcDiPushListenerInner(
    private val frameType: MsgType = MsgType.kMsgTypeDmcMessageReq
) : AbsPushRcvDataListener() {
    private val listeners = CopyOnWriteArraySet<DmcDiPushListener<*>>()

    fun register(listener: DmcDiPushListener<*>) = listeners.add(listener)

    fun unregister(listener: DmcDiPushListener<*>) = listeners.remove(listener)

    override fun getMsgType(): Int = frameType.value

    override fun onReceive(data: ByteArray?) {
        val req = runCatching { Wire().parseFrom(data, UnifyReq::class.java) }.getOrNull() ?: return
        // For example "1024" gives 1024; a missing, empty or non-numeric msg_type such as "12a"
        // drops the frame before any listener sees it.
        val type = req.msg_type?.toIntOrNull() ?: return
        for (listener in listeners) {
            @Suppress("UNCHECKED_CAST")
            if (type in listener.getTargetMsgTypes()) deliver(listener as DmcDiPushListener<Any?>, req)
        }
    }

    private fun deliver(listener: DmcDiPushListener<Any?>, req: UnifyReq) {
        val msg = try {
            TypedMessage(req, listener)
        } catch (e: RuntimeException) {
            ErrorReporter.getInstance().info(TAG, "msg ${req.msg_id} of type ${req.msg_type}: bad body, dropped")
            return
        }
        listener.onReceived(msg)
    }

    private companion object {
        const val TAG = "DmcDiPushListenerInner -> "
    }
}

/** The same for the "Hh" flavour of DMC messages. */
class HhDmcDiPushListenerInner : DmcDiPushListenerInner(MsgType.kMsgTypeHhDmcMessageReq)
