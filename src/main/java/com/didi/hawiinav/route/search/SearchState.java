/*
 * Mutable outcome of a route search: code, routes, message text, a finished flag and
 * avoid-intersection data.
 */
package com.didi.hawiinav.route.search;

import com.didi.hawiinav.route.guide.RouteItem;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;

import java.util.ArrayList;

public class SearchState {
    public int code = -1;
    public ArrayList<RouteItem> routes;
    public String text;
    public boolean finished = false;
    /**
     * Final, so callers fill this list in place rather than replacing it.
     */
    public final ArrayList<NavRouteAvoidInterInfo> avoidInfos = new ArrayList<>();
}
