// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): the state of a route request handed to its result callback.
package com.didi.navi.outer.navigation;

import com.didi.map.route.RouteResult;

import java.util.List;

public class NavigationStateWrapper {
    public int type;
    public int errorCode;
    public List<RouteResult> routes;

    public void setType(int type) {
        this.type = type;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setRoutes(List<RouteResult> routes) {
        this.routes = routes;
    }
}
