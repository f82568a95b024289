/*
 * Envelope for a push message whose JSON body Gson parses into the listener's type parameter T.
 * One constructor copies the header fields from a UnifyReq and parses its msg_body. The other
 * takes a bare JSONObject, fills the header with UnifyReq defaults or empty strings, and parses
 * the whole object as the body.
 */
package com.didi.sdk.business.api.messaging.model;

import com.didi.sdk.business.api.messaging.DmcDiPushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

public final class TypedMessage<T> {

    public Integer requestId;

    public String msgId;

    public String msgType;

    public Integer businessId;

    public Integer expireTime;

    public String level;

    public String media;

    public T body;

    private static final String LOG_PREFIX = "DmcMsg -> ";

    public TypedMessage(UnifyReq src, DmcDiPushListener<T> parser)
            throws JsonParseException {
        this.requestId = src.id;
        this.msgId = src.msg_id;
        this.msgType = src.msg_type;
        this.businessId = src.business_id;
        this.expireTime = src.expire_time;
        this.level = src.level;
        this.media = src.media;
        // The target type comes from TypeResolver applied to the listener, so a malformed or
        // mismatched msg_body surfaces as a JsonParseException from this constructor.
        this.body = new Gson().fromJson(src.msg_body, TypeResolver.resolve(parser));
    }

    public TypedMessage(JSONObject src, DmcDiPushListener<T> parser)
            throws JsonParseException {
        this.requestId = UnifyReq.DEFAULT_ID;
        this.msgId = "";
        this.msgType = "";
        this.businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        this.expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        this.level = "";
        this.media = "";
        // The object is first turned back into a JSON string for Gson's string overload; all of
        // its fields become the body and none go to the header.
        this.body = new Gson().fromJson(src.toString(), TypeResolver.resolve(parser));
    }

    public @interface ErrorCode {

        int ERROR_10011 = 10011;

        int ERROR_10034 = 10034;

        int ERROR_10061 = 10061;

        int ERROR_15000 = 15000;

        int ERROR_16000 = 16000;

        int ERROR_990005 = 990005;

        int ERROR_90000 = 90000;

        int ERROR_90001 = 90001;

        int ERROR_991001 = 991001;

        int ERROR_991002 = 991002;

        int ERROR_991003 = 991003;

        int ERROR_991004 = 991004;

        int ERROR_991005 = 991005;

        int ERROR_991006 = 991006;

        int ERROR_991008 = 991008;
    }
}
