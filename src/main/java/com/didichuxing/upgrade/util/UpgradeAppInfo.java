/*
 * getPackageName returns an empty string until init runs. The field is volatile, so the name set
 * in init is visible to all threads.
 */
package com.didichuxing.upgrade.util;

import android.content.Context;

/** The app being upgraded; {@link #init} is given its context when the upgrade SDK starts. */
public class UpgradeAppInfo {

    private static volatile String packageName = "";

    public static void init(Context context) {
        packageName = context.getPackageName();
    }

    public static String getPackageName() {
        return packageName;
    }
}
