/*
 * warn passes the tag and message straight to Log.w at warning level.
 */
package com.didi.map.setting.sdk;

import android.util.Log;

/**
 * The map settings' log, written to logcat.
 */
public class SettingLog {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
