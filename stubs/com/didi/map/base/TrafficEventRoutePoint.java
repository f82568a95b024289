// Stand-in for the map SDK (a renderer is not rebuilt): a traffic event on a route.
package com.didi.map.base;

public class TrafficEventRoutePoint {
}
