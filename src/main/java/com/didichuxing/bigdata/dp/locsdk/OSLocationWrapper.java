/*
 * Holds the platform Location by reference, as received, so GpsManager can hand one object to all
 * its listeners.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * A fix as the operating system's location provider delivered it.
 */
public class OSLocationWrapper {

    private final Location location;

    public OSLocationWrapper(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
