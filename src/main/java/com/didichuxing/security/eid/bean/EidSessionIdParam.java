/*
 * Public fields start null; the caller fills in token and bizCode.
 */
package com.didichuxing.security.eid.bean;

/**
 * Asks the risk gateway for a session of the eID (NFC ID card) check.
 */
public class EidSessionIdParam {
    public String token;
    public String bizCode;
}
