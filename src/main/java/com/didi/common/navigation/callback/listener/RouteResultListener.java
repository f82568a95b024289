/*
 * Callback that is handed a list of received NavRoute objects.
 */
package com.didi.common.navigation.callback.listener;

import com.didi.common.navigation.data.NavRoute;

import java.util.List;

public interface RouteResultListener {
    void onRoutesReceived(List<NavRoute> routeList);
}
