/*
 * Declares a Wire message with no fields, built only through its Builder; with nothing declared,
 * setBuilder's unknown fields hold whatever was decoded.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Push payload: order cancelled (Wire 1.x message; no caller reads a field of it). */
public final class DriverOrderCancelledReq extends Message {

    private DriverOrderCancelledReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
