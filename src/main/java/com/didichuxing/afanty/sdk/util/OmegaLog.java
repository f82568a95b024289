/*
 * Sends info and error messages to the Android log under the shared OMEGASDK tag.
 */
package com.didichuxing.afanty.sdk.util;

import android.util.Log;

/**
 * 日志统一输出
 */
public class OmegaLog {
    public static void i(String v) {
        Log.i(ParamKeys.OMEGASDK, v);
    }

    public static void e(String v) {
        Log.e(ParamKeys.OMEGASDK, v);
    }
}
