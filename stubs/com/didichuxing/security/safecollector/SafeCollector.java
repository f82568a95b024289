// Stand-in for the maker's device-info collector SDK (not served by any registry): reads the same
// facts from the Android framework (Build, PackageManager, ActivityManager, TimeZone).
package com.didichuxing.security.safecollector;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.TimeZone;

public final class SafeCollector {

    private SafeCollector() {
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getDeviceModel() {
        return getModel();
    }

    public static String getDeviceModel(Context context) {
        return getModel();
    }

    public static String getPhoneModel() {
        return getModel();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /** The app is identified by its package name. */
    public static String getAppId(Context context) {
        return getPackageName(context);
    }

    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }

    /** True when no component of this process is in the foreground. */
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
