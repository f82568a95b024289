// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): the callbacks of a route request.
package com.didi.navi.outer.navigation;

import com.didi.map.route.RouteResult;

import java.util.List;

public interface NavigationCallbacks {
    interface NavigationCallback {
        void onStateChanged(int state);

        void onRoutesResult(List<RouteResult> routes, String errorCode);
    }

    interface ResultCallback {
        void onStart(NavigationStateWrapper state);

        void onSuccess(NavigationStateWrapper state);

        void onTimeout(NavigationStateWrapper state);

        void onFailure(NavigationStateWrapper state);
    }
}
