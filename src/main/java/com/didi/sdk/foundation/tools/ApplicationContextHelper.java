/*
 * Each call reads the context from AppSettings afresh; nothing is cached here, and the private
 * constructor keeps the class static-only.
 */
package com.didi.sdk.foundation.tools;

import android.app.Application;
import android.content.Context;

import com.didi.sdk.business.api.AppSettings;

/** The app's Application, its context and package name, for tools that work outside any screen. */
public final class ApplicationContextHelper {
    private ApplicationContextHelper() {
    }

    public static Context getContext() {
        return AppSettings.getContext();
    }

    public static Application getApplication() {
        // Throws ClassCastException if the context AppSettings holds is not an Application.
        return (Application) AppSettings.getContext();
    }

    public static String getPackageName() {
        return AppSettings.getContext().getPackageName();
    }
}
