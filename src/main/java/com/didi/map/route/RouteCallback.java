/*
 * Callback for a route request: hooks for start and finish, a method that builds a RouteResponse
 * from navigation params, a location, a point list and a summary, and a source of navigation
 * options.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteResponse;
import com.didi.navi.outer.navigation.NaviOptions;
import com.didi.navi.outer.navigation.NavigationParams;

import java.util.List;

public interface RouteCallback {
    public void onStart();

    public RouteResponse requestRoute(NavigationParams param, LatLng latLng, List<LatLng> list, RouteSummary summary);

    public NaviOptions getOptions();

    public void onFinish();
}
