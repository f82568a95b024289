// Stand-in for the common-map SDK (a map renderer is not rebuilt): a map centre in degrees.
package com.didi.common.map.model;

public class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
