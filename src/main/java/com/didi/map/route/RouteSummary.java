/*
 * Text and duration describing one route, passed to RouteCallback.requestRoute.
 */
package com.didi.map.route;

public class RouteSummary {
    public String title;
    public String summary;
    public String label;
    public long duration;
}
