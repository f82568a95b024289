// Stand-in for the device-info collector SDK's second (scrambled-name) entry point; each member
// hands on to SafeCollector, which reads the facts from the Android framework.
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class neheetdurhrdsjvdwnfzy {

    private neheetdurhrdsjvdwnfzy() {
    }

    /** App id (the package name). */
    public static String neheetdurhrdyxocz(Context context) {
        return SafeCollector.getAppId(context);
    }

    /** App version name. */
    public static String neheetdurhrdvzzkvr(Context context) {
        return SafeCollector.getAppVersion(context);
    }

    /** Device model. */
    public static String neheetdurhrdovwhjauvc() {
        return SafeCollector.getDeviceModel();
    }

    /** Whether the app is in the background. */
    public static boolean neheetdurhrdrxpkdoteo() {
        return SafeCollector.isBackground();
    }
}
