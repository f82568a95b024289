/*
 * A process-wide volatile flag, readable from any thread without locking. It is false until
 * setEnabled(true) and is not persisted.
 */
package com.didi.map.sdk.assistant.config;

/**
 * Whether the assistant's driving features are on; their analytics events then carry the driving
 * business id.
 */
public class FeatureSwitch {
    private static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
