// Stand-in for the loader's logging library: writes to android.util.Log.
package com.logging.log.impl;

import android.util.Log;

public final class LoaderLogging {
    private static final LoaderLogging INSTANCE = new LoaderLogging();

    public static LoaderLogging getInstance() {
        return INSTANCE;
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
