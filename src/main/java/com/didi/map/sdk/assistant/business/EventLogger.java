/*
 * event(name) starts a builder, each param call adds to its map, and report() sends the name and
 * the map to the analytics SDK. A repeated key keeps its last value, and calling report() again
 * sends the same map again.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one analytics event, its name and params, and hands it to Omega on report().
 */
public class EventLogger {

    public static EventBuilder event(String name) {
        return new EventBuilder(name);
    }

    public static class EventBuilder {
        private final String name;
        private final Map<String, Object> params = new HashMap<>();

        EventBuilder(String name) {
            this.name = name;
        }

        public EventBuilder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public void report() {
            OmegaSDK.trackEvent(name, params);
        }
    }
}
