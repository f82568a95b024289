/*
 * A plain holder for the server's reply: error number and message.
 */
package com.didi.payment.sign.sdk.server.bean;

/**
 * The wallet server's answer to withholdCancel; errno 0 means the agreement is cancelled.
 */
public class SignCancelResult {
    public int errno;
    public String errmsg;
}
