/*
 * Sends each message to Logcat at debug level under the trimmed tag, through one shared instance.
 */
package com.didi.tools.performance.scheme.log;

import android.util.Log;

/** The performance monitor's log output. */
public class PerfLogger {

    private static final PerfLogger INSTANCE = new PerfLogger();

    public static PerfLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.d(tag.trim(), msg);
    }
}
