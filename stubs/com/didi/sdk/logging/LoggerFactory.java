/*
 * Stand-in for the maker's logging SDK (com.didi.sdk.logging), which no registry serves:
 * hands out loggers that write to Android's log under "<tag>-<name>".
 */
package com.didi.sdk.logging;

import android.util.Log;

public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(String tag, String name) {
        final String logTag = tag + "-" + name;
        return new Logger() {
            @Override
            public void debug(String msg) {
                Log.d(logTag, String.valueOf(msg));
            }

            @Override
            public void info(String msg) {
                Log.i(logTag, String.valueOf(msg));
            }
        };
    }
}
