/*
 * Declares a Wire message with no fields; its Builder only constructs it, and any decoded content
 * survives solely as the unknown fields taken over by setBuilder.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Push payload: order already grabbed by another driver (Wire 1.x message; no caller reads a field of it). */
public final class OspreyOrderStrivedReq extends Message {

    private OspreyOrderStrivedReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq> {
        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(this);
        }
    }
}
