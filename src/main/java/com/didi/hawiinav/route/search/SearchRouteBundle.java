/*
 * Carries a route search's items, its route key and a status code, with named failed, running and
 * done states.
 */
package com.didi.hawiinav.route.search;

import com.didi.hawiinav.common.SearchBase;
import com.didi.hawiinav.route.guide.RouteItem;

import java.util.ArrayList;

public class SearchRouteBundle extends SearchBase {
    public static final int STATE_FAILED = 2;
    public static final int STATE_RUNNING = 6;
    public static final int STATE_DONE = 7;
    public ArrayList<RouteItem> items;
    public String routeKey;
    /**
     * Starts at 0, which is none of the named states.
     */
    public int status = 0;
}
