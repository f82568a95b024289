/*
 * Keeps one process-wide ParamsProvider in a static field; each set call replaces the earlier one,
 * and the getter returns null until the first set.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.webparams.callback.ParamsProvider;

/**
 * Holds the globally registered {@link ParamsProvider}.
 */
public class JsBridge {

    private static ParamsProvider launcherFragment;

    public static ParamsProvider getLauncherFragment() { return launcherFragment; }

    public static void setLauncherFragment(ParamsProvider launcherFragment) { JsBridge.launcherFragment = launcherFragment; }
}
