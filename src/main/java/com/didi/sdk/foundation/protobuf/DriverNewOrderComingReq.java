/*
 * Declares a Wire message with no fields whose builder only constructs it; setBuilder takes over
 * the builder's unknown fields, which is where any decoded content ends up.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Push payload: new order offered to the driver (Wire 1.x message; no caller reads a field of it). */
public final class DriverNewOrderComingReq extends Message {

    private DriverNewOrderComingReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
