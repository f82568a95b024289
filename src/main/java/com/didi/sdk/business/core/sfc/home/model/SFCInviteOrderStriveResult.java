/*
 * Gson fills errno, errmsg and oid from the reply, and setOrderID lets code set the order id
 * afterwards.
 */
package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.business.core.broadorder.model.StriveOrderResultCode;
import com.google.gson.annotations.SerializedName;

/** Outcome of striving for an invite order: the server errno and the result code made from it. */
public class SFCInviteOrderStriveResult {

    @SerializedName("errno")
    public int errno;

    @SerializedName("errmsg")
    public String errmsg;

    @SerializedName("oid")
    private String orderID;

    /**
     * transient, so Gson neither reads nor writes it. It stays OTHER after parsing until code sets
     * it, and getStriveOrderResultCode returns it as is.
     */
    public transient StriveOrderResultCode resultCode = StriveOrderResultCode.OTHER;

    public StriveOrderResultCode getStriveOrderResultCode() {
        return resultCode;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}
