/*
 * One stretch of a route between two point indices, with its length, end coordinates, and traffic
 * and congestion levels that start at zero.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;

public class RouteSegment {
    public int startIndex;
    public int endIndex;
    public int length;
    public LatLng start;
    public LatLng end;
    public int trafficLevel = 0;
    public int congestion = 0;
}
