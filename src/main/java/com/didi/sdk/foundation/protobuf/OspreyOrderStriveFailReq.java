/*
 * Declares a Wire message with no fields; its Builder only constructs it, and setBuilder keeps the
 * builder's unknown fields, which hold everything decoded.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Push payload: order grab failed (Wire 1.x message; no caller reads a field of it). */
public final class OspreyOrderStriveFailReq extends Message {

    private OspreyOrderStriveFailReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {
        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
