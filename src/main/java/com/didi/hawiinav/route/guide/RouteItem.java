package com.didi.hawiinav.route.guide;

/**
 * One route found by a route search.
 */
public class RouteItem {
}
