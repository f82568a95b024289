/*
 * Plain mutable holder pairing a distance with a name.
 */
package com.didi.hawiinav.light.route;

public class RouteSegment {
    public double distance;
    public String name;
}
