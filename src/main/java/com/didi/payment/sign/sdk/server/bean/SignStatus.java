/*
 * BasePayImpl counts an agreement as signed only when errno is 0 and status equals SIGNED.
 */
package com.didi.payment.sign.sdk.server.bean;

/**
 * The state of a password-free agreement as the wallet server reports it.
 */
public class SignStatus {
    public static final int SIGNED = 1;

    public int errno;
    public String errmsg;
    /** SIGNED, or 0 while not signed. */
    public int status;
}
