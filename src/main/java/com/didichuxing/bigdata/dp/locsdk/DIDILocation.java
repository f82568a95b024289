/*
 * Immutable snapshot of an android.location.Location, taken field by field in the constructor and
 * exposed through getters. DIDILocationManager builds one for each platform fix it reads, and
 * LocationTypeUtils tells GPS from network fixes by its provider string.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.Bundle;

/**
 * A location fix as the location SDK hands it out: coordinates, accuracy, time, provider and the
 * provider's extras (for example the satellite count of a GPS fix).
 */
public class DIDILocation {

    private final double latitude;
    private final double longitude;
    private final float accuracy;
    private final long time;
    private final String provider;
    private final Bundle extra;

    /**
     * The primitive values are copied out here, so later changes to the source Location's
     * coordinates, accuracy or time do not show in this object.
     */
    public DIDILocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        accuracy = location.getAccuracy();
        time = location.getTime();
        provider = location.getProvider();
        extra = location.getExtras();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }

    public String getProvider() {
        return provider;
    }

    public Bundle getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "DIDILocation{" + provider + " " + latitude + "," + longitude + " acc=" + accuracy + " t=" + time + '}';
    }
}
