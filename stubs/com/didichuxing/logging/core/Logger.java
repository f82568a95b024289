/*
 * Stand-in for the maker's logging core (com.didichuxing.logging.core), which no registry
 * serves: one process-wide logger writing to Android's log.
 */
package com.didichuxing.logging.core;

import android.util.Log;

public final class Logger {

    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.i("LogCore", String.valueOf(msg));
    }
}
