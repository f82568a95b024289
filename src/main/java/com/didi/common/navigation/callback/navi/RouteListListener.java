/*
 * Receives route list commands: clear, refresh, retry and load. Refresh and load also come in
 * forms that carry a list of route results and an error message.
 */
package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.NavRouteResult;

import java.util.ArrayList;

public interface RouteListListener {
    void clearRoutes();
    void refreshRoutes();
    void refreshRoutesWithTag(ArrayList<NavRouteResult> routes, String errorMsg);
    void retryRoutes();
    void loadRoutes();
    void loadRoutesWithTag(ArrayList<NavRouteResult> routes, String errorMsg);
}
