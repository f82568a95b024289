/*
 * Wraps the teemo_android native library. The library is loaded once when the class loads, and a
 * shared loaded flag controls both native calls. initialize clears that flag when init does not
 * return 0. detectIpStack falls back to 1. onCallback sends key 0 to the logger and returns null
 * for every key.
 */
package com.didiglobal.teemo;

import android.content.Context;

import com.didiglobal.teemo.util.TeemoLogger;

/**
 * teemo jni
 */
class TeemoJni {

    private static final String TAG = "TeemoJni";
    /**
     * Starts true and is cleared when the library fails to load or init fails. Nothing sets it
     * back to true.
     */
    private static boolean loaded = true;

    static{
        try {
            System.loadLibrary("teemo_android");
        } catch (Throwable t) {
            loaded = false;
            TeemoLogger.error(TAG, "load so error", t);
        }
    }

    void initialize(Context context) {
        if (!loaded) {
            return;
        }
        // -1 is the starting value, so an init that throws counts as a failure and turns off later
        // native calls.
        int ret = -1;
        try{
            ret = init(context);
        } catch (Throwable t) {
            TeemoLogger.error(TAG, "init error", t);
        }
        if (ret != 0) {
            loaded = false;
        }
    }

    int detectIpStack() {
        if (!loaded) {
            return 1;
        }
        // 1 is returned when the native call throws, the same value returned when the library is
        // not loaded.
        int type = 1;
        try {
            type = localIPStackDetect();
        } catch (Throwable t) {
            TeemoLogger.error(TAG, "get ip stack error", t);
        }
        return type;
    }

    /**
     * callback entry
     * @param key  0:log
     * @param type   data type
     * @param content log content if key:0
     * @param data   other data
     * @return always null
     */
    public Object onCallback(int key, int type, String content, byte[] data) {
        try {
            System.out.println("jdoe::: callback " + content);
            // Any Throwable from dispatching is swallowed, so a callback never passes an exception
            // back to its caller.
            return dispatchCallback(key, type, content, data);
        } catch (Throwable t) {}
        return null;
    }

    private Object dispatchCallback(int key, int type, String content, byte[] data) {
        switch (key) {
            case 0:
                // log
                TeemoLogger.log(content);
                break;
            default:
                break;
        }
        return null;
    }

    public native int init(Context context);
    public native int localIPStackDetect();

}
