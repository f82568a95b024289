/*
 * One shared instance whose i() passes the tag and message straight to Log.i at info level.
 */
package com.didi.map.sdk.assistant.log;

import android.util.Log;

/**
 * The assistant's log, written to logcat.
 */
public class AssistantLog {
    private static final AssistantLog INSTANCE = new AssistantLog();

    public static AssistantLog getInstance() {
        return INSTANCE;
    }

    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
