/*
 * Pairs a LatLng with the name of its coordinate system in final fields; neither is checked, so
 * either may be null.
 */
package com.didi.sdk.map.common.base.model;

import com.didi.common.map.model.LatLng;

/**
 * A position together with the coordinate system it is given in (such as "gcj02").
 */
public class Coordinate {
    public final LatLng latLng;
    public final String coordinateType;

    public Coordinate(LatLng latLng, String coordinateType) {
        this.latLng = latLng;
        this.coordinateType = coordinateType;
    }
}
