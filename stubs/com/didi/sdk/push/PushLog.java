// Stand-in for the push SDK's logger: writes to logcat those messages whose level is at least the
// level set (android.util.Log priorities: 2 verbose .. 7 assert; 8 silences it).
package com.didi.sdk.push;

import android.util.Log;

public final class PushLog {

    private static volatile int level = Log.INFO;

    private PushLog() {
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void log(int priority, String tag, String msg) {
        if (priority >= level) {
            Log.println(priority, tag, msg);
        }
    }
}
