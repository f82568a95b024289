package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/**
 * Envelope of a DMC push message: ids, type, business, expiry, level and media, with the body as
 * JSON text in msg_body.
 */
public final class UnifyReq extends Message<UnifyReq, UnifyReq.Builder> {

    public static final ProtoAdapter<UnifyReq> ADAPTER = ProtoAdapter.newMessageAdapter(UnifyReq.class);

    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String msg_id;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String msg_type;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer business_id;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer expire_time;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String level;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String media;
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String msg_body;

    public UnifyReq(Integer id, String msg_id, String msg_type, Integer business_id, Integer expire_time,
                    String level, String media, String msg_body, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.business_id = business_id;
        this.expire_time = expire_time;
        this.level = level;
        this.media = media;
        this.msg_body = msg_body;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.msg_id = msg_id;
        builder.msg_type = msg_type;
        builder.business_id = business_id;
        builder.expire_time = expire_time;
        builder.level = level;
        builder.media = media;
        builder.msg_body = msg_body;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<UnifyReq, Builder> {
        public Integer id;
        public String msg_id;
        public String msg_type;
        public Integer business_id;
        public Integer expire_time;
        public String level;
        public String media;
        public String msg_body;

        @Override
        public UnifyReq build() {
            return new UnifyReq(id, msg_id, msg_type, business_id, expire_time, level, media, msg_body,
                    super.buildUnknownFields());
        }
    }
}
