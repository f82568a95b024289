/*
 * Passes logs straight to android.util.Log at four levels, each with the caller's tag; the private
 * constructor blocks instances.
 */
package com.sdk.poibase;

import android.util.Log;

/**
 * Logcat logging for the POI and media modules.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
