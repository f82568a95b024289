/*
 * Forwards to Log.d with the tag and message unchanged.
 */
package com.didi.payment.sign.utils;

import android.util.Log;

/**
 * Log output of the sign module.
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
