/*
 * Mutable fields, each 0.0 until set.
 */
package com.didi.sdk.map.common.base.model;

/**
 * A plain map position.
 */
public class LatLngModel {
    public double latitude;
    public double longitude;
    public double altitude;
}
