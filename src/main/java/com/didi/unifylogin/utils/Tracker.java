/*
 * Builds one analytics event: put collects attributes and returns the tracker for chaining, and
 * track hands the event name and the map to OmegaSDK.
 */
package com.didi.unifylogin.utils;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * One sign-in analytics event: its attributes are put, then track() sends it.
 */
public class Tracker {
    private final String event;
    private final Map<String, Object> attrs = new HashMap<>();

    public Tracker(String event) {
        this.event = event;
    }

    public Tracker put(String key, Object value) {
        // A repeated key overwrites the earlier value.
        attrs.put(key, value);
        return this;
    }

    public void track() {
        OmegaSDK.trackEvent(event, attrs);
    }
}
