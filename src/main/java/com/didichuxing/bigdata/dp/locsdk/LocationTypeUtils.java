/*
 * Compares the fix's provider with the platform's provider constants. A null fix or a null
 * provider gives false from both checks, and no fix is ever both.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.LocationManager;

/**
 * Tells fixes apart by the provider that made them.
 */
public class LocationTypeUtils {

    public static boolean isGps(DIDILocation location) {
        return location != null && LocationManager.GPS_PROVIDER.equals(location.getProvider());
    }

    public static boolean isNlp(DIDILocation location) {
        return location != null && LocationManager.NETWORK_PROVIDER.equals(location.getProvider());
    }
}
