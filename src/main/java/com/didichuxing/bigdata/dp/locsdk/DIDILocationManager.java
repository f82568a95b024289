package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Entry point of the location SDK: hands out the newest fix the system's GPS and network providers
 * know of.
 */
public class DIDILocationManager {

    private static volatile DIDILocationManager instance;

    private final Context context;

    private DIDILocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DIDILocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DIDILocationManager.class) {
                if (instance == null) {
                    instance = new DIDILocationManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The newest of the GPS and network providers' last fixes, or null when there is none or the
     * location permission is missing.
     */
    public DIDILocation getLastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: skip it
            }
        }
        return best == null ? null : new DIDILocation(best);
    }
}
