/*
 * A single callback, given the distance as a whole number of metres.
 */
package com.didi.map.sdk.sharetrack.listener;

/**
 * Hears the length of the route asked for, in metres.
 */
public interface NaviRouteDistanceListener {
    void onRouteDistance(int distanceMeters);
}
