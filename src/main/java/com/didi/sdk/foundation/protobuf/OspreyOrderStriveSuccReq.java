/*
 * Declares a Wire message with no fields; building passes through setBuilder, so the builder's
 * unknown fields, the only decoded content, stay with the message.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Push payload: order grab succeeded (Wire 1.x message; no caller reads a field of it). */
public final class OspreyOrderStriveSuccReq extends Message {

    private OspreyOrderStriveSuccReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq> {
        @Override
        public OspreyOrderStriveSuccReq build() {
            return new OspreyOrderStriveSuccReq(this);
        }
    }
}
