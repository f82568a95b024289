/*
 * Sends debug-level messages to logcat under one fixed tag.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

/**
 * Log of the track library.
 */
public final class TrackLog {

    private static final String TAG = "TrackLib";

    private TrackLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
