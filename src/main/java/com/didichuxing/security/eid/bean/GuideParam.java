/*
 * A single public field, null until the caller sets the session id.
 */
package com.didichuxing.security.eid.bean;

/**
 * Asks for what the eID guide page shows in a session.
 */
public class GuideParam {
    public String sessionId;
}
