/*
 * Mutable record of one navigation position and its road context, filled field by field by
 * callers. Unset values carry sentinels: -1 (STATE_UNKNOWN) for the index fields, -1 for the
 * target, accuracy-style and priority fields, 0 for coordinates and null for names. copyFrom turns
 * an existing instance into a field-for-field copy of another, so a holder can be reused instead
 * of allocating a new one. setLatLng fills only the coordinates.
 */
package com.didi.map.navigation;

import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;

public class NavSnapshot {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_UNKNOWN = -1;
    public int segmentIndex = STATE_UNKNOWN;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double heading = 0.0;
    public double distance = 0.0;
    @Deprecated
    public double legacyDistance = 0.0;
    public double accuracy = 0.0;
    public double altitude = 0.0;
    public int roadClass = 0;
    public String roadName = null;
    public String streetName = null;
    public String placeName = null;
    public long timestamp = 0L;
    /**
     * Stamped once at construction; copyFrom replaces it with the source's value, so a copied
     * snapshot reports the source's creation time.
     */
    public long createdTime = HWSystem.currentTime();
    public float bearingAccuracy = -1f;
    public float speedAccuracy = -1f;
    public int laneIndex = STATE_UNKNOWN;
    public int count = 0;
    public int level = STATE_UNKNOWN;
    public double targetLat = -1;
    public double targetLng = -1;
    public float headingError = -1f;
    public float pitch = -1f;
    public int priority = -1;
    public boolean valid = false;

    /**
     * Copies by plain assignment, so the String fields share the source's references; a null
     * snapshot throws NullPointerException.
     */
    public void copyFrom(NavSnapshot snapshot) {
        segmentIndex = snapshot.segmentIndex;
        latitude = snapshot.latitude;
        longitude = snapshot.longitude;
        heading = snapshot.heading;
        distance = snapshot.distance;
        accuracy = snapshot.accuracy;
        roadClass = snapshot.roadClass;
        streetName = snapshot.streetName;
        roadName = snapshot.roadName;
        placeName = snapshot.placeName;
        altitude = snapshot.altitude;
        timestamp = snapshot.timestamp;
        laneIndex = snapshot.laneIndex;
        speedAccuracy = snapshot.speedAccuracy;
        bearingAccuracy = snapshot.bearingAccuracy;
        level = snapshot.level;
        createdTime = snapshot.createdTime;
        targetLat = snapshot.targetLat;
        targetLng = snapshot.targetLng;
        headingError = snapshot.headingError;
        pitch = snapshot.pitch;
        priority = snapshot.priority;
        valid = snapshot.valid;
    }

    /**
     * Heading, timestamp and all other fields are left untouched; a null latLng throws
     * NullPointerException.
     */
    public void setLatLng(LatLng latLng) {
        latitude = latLng.latitude;
        longitude = latLng.longitude;
    }
}
