/*
 * Forwards each message to logcat at debug level under the caller's tag.
 */
package com.didichuxing.upgrade.util;

import android.util.Log;

/** The upgrade SDK's log output. */
public class UpgradeLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
