/*
 * Callback that receives a route's start, end and via coordinates when the route is updated.
 */
package com.didi.common.navigation.callback.listener;

import com.didi.common.map.model.LatLng;

public interface RoutePointListener {
    void onRouteUpdated(LatLng start, LatLng end, LatLng via);
}
