/*
 * Singleton that picks the newer of the platform's last GPS and network fixes, wraps it as a
 * DIDILocation and records it in the user trace. Both fixes pass through read, which hands a fix
 * to the DriftNlpMonitor only when it is newer than the last one fed for its provider, as tracked
 * in fedTimes. getLastKnownLocation is synchronized, so only one caller at a time touches the
 * HashMap and the monitor.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didichuxing.bigdata.dp.locsdk.impl.v3.drift.DriftNlpMonitor;
import com.sdk.poibase.trace.UserTraceInfoStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the location SDK: hands out the newest fix the system's GPS and network providers
 * know of. Each new fix it reads also passes the NLP drift monitor (once), and the one it hands
 * out joins the user's session trace.
 */
public class DIDILocationManager {

    private static volatile DIDILocationManager instance;

    private final Context context;
    private final DriftNlpMonitor driftMonitor;
    /** Per provider, the time of the newest fix the drift monitor has had. */
    private final Map<String, Long> fedTimes = new HashMap<>();

    private DIDILocationManager(Context context) {
        this.context = context.getApplicationContext();
        this.driftMonitor = new DriftNlpMonitor(this.context);
    }

    /**
     * Double-checked locking on the volatile instance. Only the call that creates the manager uses
     * its context; the argument of every later call is ignored.
     */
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
    public synchronized DIDILocation getLastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location gps = lastKnown(manager, LocationManager.GPS_PROVIDER);
        Location nlp = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
        // older is nlp when gps is missing or nlp's time is earlier, and gps otherwise. At equal
        // times gps counts as older, so nlp is returned. Example: gps at 1000 and nlp at 2000 give
        // older gps and newer nlp.
        Location older = gps == null || (nlp != null && nlp.getTime() < gps.getTime()) ? nlp : gps;
        Location newer = older == gps ? nlp : gps;
        // The older fix is read first, so the drift monitor gets both fixes in time order. With
        // only one fix, newer is null and that fix is the result; with none, the result is null.
        DIDILocation first = read(older);
        DIDILocation result = newer != null ? read(newer) : first;
        UserTraceInfoStore.record(result);
        return result;
    }

    /** The fix as a DIDILocation; the drift monitor gets it only if it is newer than its provider's last one. */
    private DIDILocation read(Location fix) {
        if (fix == null) {
            return null;
        }
        DIDILocation location = new DIDILocation(fix);
        Long fed = fedTimes.get(fix.getProvider());
        if (fed == null || fix.getTime() > fed) {
            fedTimes.put(fix.getProvider(), fix.getTime());
            driftMonitor.onLocation(location);
        }
        return location;
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission or no such provider
            return null;
        }
    }
}
