/*
 * Stand-in for the maker's device-info utility (com.didi.sdk.util.SystemUtil), which no registry
 * serves: screen size from the display metrics, and the Android id as device id (IMEI is not
 * readable by apps on current Android).
 */
package com.didi.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

public final class SystemUtil {

    private static volatile Context appContext;

    private SystemUtil() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static int getScreenWidth() {
        Context context = appContext;
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return res.getDisplayMetrics().widthPixels;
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
