/*
 * Gson maps the JSON key sign_url onto signUrl; errno and errmsg keep their JSON names.
 */
package com.didi.payment.sign.sdk.server.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The wallet server's answer to withholdSign: on errno 0, the channel page to open to sign.
 */
public class SignResult {
    public int errno;
    public String errmsg;
    @SerializedName("sign_url")
    public String signUrl;
}
