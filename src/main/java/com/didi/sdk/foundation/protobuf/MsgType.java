/*
 * Maps each push frame type to its wire number through getValue, which is how Wire encodes and
 * decodes this enum.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Push message types (the type of a frame on the push link). Common and Dmc messages arrive in a
 * plain and an "Hh" flavour; each flavour's dispatcher listens on its own type.
 */
public enum MsgType implements ProtoEnum {
    /** Payload: BinaryMsg whose type is a PushMessageType and whose payload is that message. */
    kMsgTypeAppPushMessageReq(256),
    /** Payload: BinaryMsg whose type is the common message type and whose payload is JSON text. */
    kMsgTypeCommonMessageReq(257),
    /**
     * Hh flavour of kMsgTypeCommonMessageReq, on its own number for the Hh dispatcher.
     */
    kMsgTypeHhCommonMessageReq(258),
    /** Payload: UnifyReq. */
    kMsgTypeDmcMessageReq(259),
    /**
     * Hh flavour of kMsgTypeDmcMessageReq.
     */
    kMsgTypeHhDmcMessageReq(260);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
