/*
 * Swaps the longitude-first arguments into latitude-first LatLng points and delegates to the
 * walk-navigation DistanceUtil. The argument order is therefore lng1, lat1, lng2, lat2.
 */
package com.didi.flp.utils;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.walknavigationline.util.DistanceUtil;

/**
 * Great-circle distances on the earth's mean sphere.
 */
public class DistanceUtils {

    /** Metres between (lng1, lat1) and (lng2, lat2), haversine formula. */
    public static double distance(double lng1, double lat1, double lng2, double lat2) {
        return DistanceUtil.INSTANCE.distanceBetween(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
    }
}
