/*
 * Callback for route state: either a reset signal or a change carrying a NavRouteInfo.
 */
package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.NavRouteInfo;

public interface RouteStateListener {
    void onRouteStateReset();

    void onRouteStateChanged(NavRouteInfo state);
}
