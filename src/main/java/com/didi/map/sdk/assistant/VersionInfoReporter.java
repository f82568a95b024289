/*
 * Writes one info log line under tag V_INFO with a fixed version string and the build app type
 * driver.
 */
package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.log.AssistantLog;

public class VersionInfoReporter {

    private final static String VERSION1 = "0.0.511.1";

    public static void report() {
        AssistantLog.getInstance().i("V_INFO", "v1:" + VERSION1 + " build_app_type:" + "driver");
    }
}
