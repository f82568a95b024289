// Stand-in for the logkit logging library: writes to android.util.Log.
package com.logkit.api.impl;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String createTag(String name) {
        return "logkit-" + name;
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
