/*
 * A process-wide singleton that holds one volatile navigation flag. The engine tasks set that flag
 * and any thread can read it without locking.
 */
package com.didi.flp;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.Config;

/**
 * The fused-location provider; it knows whether navigation is running (route guidance data
 * arrived and no stop since).
 */
public class FusionLocationProvider {

    private static volatile FusionLocationProvider instance;

    private volatile boolean navigating;

    private FusionLocationProvider() {
    }

    public static FusionLocationProvider getInstance(Context context) {
        // Double-checked locking lets the volatile field publish the instance fully built, and the
        // lock ensures Config receives exactly one instance.
        if (instance == null) {
            synchronized (FusionLocationProvider.class) {
                if (instance == null) {
                    instance = new FusionLocationProvider();
                    Config.fusionLocationProvider = instance;
                }
            }
        }
        return instance;
    }

    public boolean isNavigating() {
        return navigating;
    }

    public void setNavigating(boolean navigating) {
        this.navigating = navigating;
    }
}
