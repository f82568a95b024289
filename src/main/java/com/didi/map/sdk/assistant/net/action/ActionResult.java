/*
 * Plain public fields, both null until filled; getPurpose returns purpose as is.
 */
package com.didi.map.sdk.assistant.net.action;

/**
 * An action the assistant's server answered with, and what it is for.
 */
public class ActionResult {
    public String action;
    public String purpose;

    public String getPurpose() {
        return purpose;
    }
}
