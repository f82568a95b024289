/*
 * The value handed to onStop, fixed once made. errorCode stays the string the server sent. routes
 * is null when no answer was read or when the answer had no routes key.
 */
package com.didi.hawiinav.v2.request;

import com.didi.map.route.RouteResult;

import java.util.List;

/**
 * How a route request ended: the routes found (or null), the server's error code and its message.
 */
public class StopInfo {
    public final List<RouteResult> routes;
    public final String errorCode;
    public final String message;

    public StopInfo(List<RouteResult> routes, String errorCode, String message) {
        this.routes = routes;
        this.errorCode = errorCode;
        this.message = message;
    }
}
