/*
 * Stand-in for the maker's device-info utility (com.didi.sdk.util.SystemUtil), which no registry
 * serves: screen width from the app's ScreenUtil, and the Android id as device id (IMEI is not
 * readable by apps on current Android).
 */
package com.didi.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.didi.sdk.tools.utils.ScreenUtil;

public final class SystemUtil {

    private static volatile Context appContext;

    private SystemUtil() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static int getScreenWidth() {
        Context context = appContext;
        return context != null ? ScreenUtil.Companion.getWindowWidth(context) : ScreenUtil.Companion.getWindowWidth();
    }

    /** The device id, or "" before {@link #init}. */
    @SuppressLint("HardwareIds")
    public static String getIMEI() {
        Context context = appContext;
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
