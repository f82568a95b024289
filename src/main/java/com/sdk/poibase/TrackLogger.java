/*
 * Formats the message with String.format in the default locale, then logs it at debug level.
 */
package com.sdk.poibase;

import android.util.Log;

/**
 * Log of the POI layer's tracking.
 */
public class TrackLogger {

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
