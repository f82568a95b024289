/*
 * Both public fields start null and are set by the caller.
 */
package com.didichuxing.security.eid.bean;

/**
 * Registers the card read in a session (reqId from the eID SDK's read).
 */
public class RecordParam {
    public String sessionId;
    public String reqId;
}
