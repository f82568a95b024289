/*
 * Collects launch values into one shared concurrent map from any thread; report adds the last
 * values and sends a copy of the whole map.
 */
package com.didi.tools.performance.launch;

import com.didi.tools.performance.PerformanceKeys;
import com.didi.tools.performance.safety.SafetyMode;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The launch's measurements (mode, times, costs); {@link #report} sends them as one
 * {@link PerformanceKeys#TECH_DAGGER_LAUNCH} event when launch speed monitoring is on.
 */
public class LaunchStore {

    public static final Map<String, Object> values = new ConcurrentHashMap<>();

    public static void record(Map<String, Object> newValues) {
        // A key already present is overwritten; null keys or values throw, as ConcurrentHashMap
        // refuses them.
        values.putAll(newValues);
    }

    public static void recordTime(String key, long currentTime) {
        values.put(key, currentTime);
    }

    public static void report(Map<String, Object> newValues) {
        record(newValues);
        if (SafetyMode.launchSpeedEnable) {
            // A copy, so later writes don't alter the sent event.
            OmegaSDK.trackEvent(PerformanceKeys.TECH_DAGGER_LAUNCH, new HashMap<>(values));
        }
    }
}
