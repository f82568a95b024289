/*
 * Writes static debug logs under one fixed tag; the private constructor blocks instances.
 */
package com.ralterix.dfbasesdk.utils;

import android.util.Log;

/** The web bridge's log (logcat). */
public final class Log2 {
    private static final String TAG = "dfbasesdk";

    private Log2() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
