/*
 * Same shape as SignMarketingResponse: errNo, errMsg, title and content.
 */
package com.didi.payment.sign.server.bean;

/**
 * The dialog shown after a successful sign; errNo 0 when there is one.
 */
public class SignSucDialogResponse {
    public int errNo;
    public String errMsg;
    public String title;
    public String content;
}
