/*
 * Pairs a channel's numeric id with its display name.
 */
package com.didi.payment.sign.server.bean;

/**
 * One signed channel as the sign screen lists it.
 */
public class SignInfo {
    public int channelId;
    public String name;
}
