/*
 * Gives each order push payload the number Wire reads and writes for it through getValue; each
 * constant pairs with the message class of the same suffix.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Payload types carried in a kMsgTypeAppPushMessageReq envelope. */
public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeDriverNewOrderComingReq(1),
    kPushMessageTypeDriverOrderCancelledReq(2),
    kPushMessageTypeOspreyOrderStriveFailReq(3),
    kPushMessageTypeOspreyOrderStriveSuccReq(4),
    kPushMessageTypeOspreyOrderStrivedReq(5);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
