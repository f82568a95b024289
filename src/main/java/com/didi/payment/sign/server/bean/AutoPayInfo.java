/*
 * Two display strings, title and content, and no logic.
 */
package com.didi.payment.sign.server.bean;

/**
 * Auto-pay settings shown on the sign screen.
 */
public class AutoPayInfo {
    public String title;
    public String content;
}
