/*
 * Callback pair for a route request: one signals the start, and one delivers the route results
 * together with an error message.
 */
package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.NavRouteResult;

import java.util.ArrayList;

public interface RouteRequestListener {
    void onRequestStart();

    void onRequestResult(ArrayList<NavRouteResult> routes, String errorMsg);
}
