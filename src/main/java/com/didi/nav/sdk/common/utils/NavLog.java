/*
 * Static pass-throughs to android.util.Log: d writes at debug level and log at info level, and the
 * private constructor blocks instances.
 */
package com.didi.nav.sdk.common.utils;

import android.util.Log;

/**
 * Log lines of the navigation SDK's common parts.
 */
public final class NavLog {
    private NavLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
