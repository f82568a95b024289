/*
 * Unlike the withhold beans, its error fields are camel-case errNo and errMsg.
 */
package com.didi.payment.sign.server.bean;

/**
 * The offer shown beside a password-free channel; errNo 0 when there is one.
 */
public class SignMarketingResponse {
    public int errNo;
    public String errMsg;
    public String title;
    public String content;
}
