/*
 * Plain request holder for a route query: endpoints, optional waypoints, mode and strategy codes,
 * route type, heading and speed, and optional payload bytes with a signature string.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NaviRouteType;

import java.util.List;

public class RouteRequest {
    public LatLng origin;
    public LatLng destination;
    public List<LatLng> waypoints;
    public int mode;
    public int strategy;
    public NaviRouteType routeType;
    public String tag;
    public float speed;
    public float bearing;
    /**
     * Starts as null, so code reading a request must handle the case where no payload was
     * supplied.
     */
    public byte[] payload = null;
    public String signature;
}
