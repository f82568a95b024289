/*
 * Plain holder; code reads 0 and both strings read null until it is filled.
 */
package com.didichuxing.security.eid.bean;

/**
 * The risk gateway's answer to applySessionId; code 0 with the session id on success.
 */
public class SessionIdResult {
    public int code;
    public String message;
    public String sessionId;
}
