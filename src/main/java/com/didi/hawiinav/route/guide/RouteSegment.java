/*
 * Holds only its type key, which starts empty rather than null.
 */
package com.didi.hawiinav.route.guide;

/**
 * One guided segment of a route, told apart by its type key.
 */
public class RouteSegment {
    public String typeKey = "";
}
