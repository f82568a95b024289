package com.didi.flp.utils;

/**
 * Great-circle distances on the earth's mean sphere.
 */
public class DistanceUtils {

    private static final double EARTH_RADIUS_M = 6371008.8;

    /** Metres between (lng1, lat1) and (lng2, lat2), haversine formula. */
    public static double distance(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
