/*
 * Thin static facade that forwards each launch-timing call unchanged to LaunchStore, so callers
 * report, record or timestamp launch values through one entry point.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchStore;

import java.util.Map;

/**
 * 启动时机以及性能统计
 */
public class LaunchStats {

    public static void report(Map<String, Object> newValues) {
        LaunchStore.report(newValues);
    }

    public static void record(Map<String, Object> newValues) {
        LaunchStore.record(newValues);
    }

    public static void recordTime(final String key, final long currentTime) {
        LaunchStore.recordTime(key, currentTime);
    }
}
