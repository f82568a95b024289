/*
 * Process-wide singleton that shares one platform GPS subscription among its GPSListeners. A
 * context must be supplied through init first. The first addListener after that requests updates
 * every 1000 ms with no minimum distance, delivered on the main looper, and removing the last
 * listener cancels them. Each fix is wrapped once in an OSLocationWrapper and passed to every
 * listener in order of addition.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.OSLocationWrapper;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the system GPS provider's fixes while at least one listener is added, and hands each
 * fix to every listener.
 */
public class GpsManager {

    private static final GpsManager INSTANCE = new GpsManager();

    /**
     * The list is copy-on-write, so the main-looper callback can iterate while other threads add
     * or remove listeners under the lock.
     */
    private final CopyOnWriteArrayList<GPSListener> listeners = new CopyOnWriteArrayList<>();
    private Context context;
    /**
     * True only while the system subscription is active. It is read and written only inside the
     * synchronized methods.
     */
    private boolean requesting;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            OSLocationWrapper wrapper = new OSLocationWrapper(location);
            for (GPSListener listener : listeners) {
                listener.onLocationChanged(wrapper);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static GpsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public synchronized void addListener(GPSListener listener) {
        // addIfAbsent keeps a listener that is added again from being called twice for one fix.
        listeners.addIfAbsent(listener);
        if (!requesting && context != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            try {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, systemListener, Looper.getMainLooper());
                // Set only after the request succeeds, so the next addListener retries a failed
                // request. A listener added before init is kept, but it gets no fixes until some
                // addListener runs after init.
                requesting = true;
            } catch (SecurityException | IllegalArgumentException e) {
                LogHelper.INSTANCE.logBamai("GpsManager request failed: " + e);
            }
        }
    }

    public synchronized void removeListener(GPSListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && requesting) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(systemListener);
            requesting = false;
        }
    }

    public interface GPSListener {
        void onLocationChanged(OSLocationWrapper location);
    }
}
