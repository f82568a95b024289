// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): its log, written to logcat.
package com.didi.hawaii.log;

import android.util.Log;

public class HWLog {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
