/*
 * Holds one shared Context: setAppContext stores the application context of a non-null argument,
 * and getAppContext returns null until then.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;

public class AppContextHolder {
    private static volatile Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context appContext) {
        if(appContext != null) {
            AppContextHolder.appContext = appContext.getApplicationContext();
        }
    }

}
