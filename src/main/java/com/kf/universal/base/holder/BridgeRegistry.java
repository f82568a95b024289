/*
 * Keeps one process-wide ExtraParamsSupplier in a static field; each set call replaces the earlier
 * one, and the getter returns null until the first set.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.webparams.callback.ExtraParamsSupplier;

/**
 * Holds the globally registered {@link ExtraParamsSupplier}.
 */
public class BridgeRegistry {

    private static ExtraParamsSupplier activityLauncher;

    public static ExtraParamsSupplier getActivityLauncher() {
        return activityLauncher;
    }

    public static void setActivityLauncher(ExtraParamsSupplier activityLauncher) {
        BridgeRegistry.activityLauncher = activityLauncher;
    }
}
