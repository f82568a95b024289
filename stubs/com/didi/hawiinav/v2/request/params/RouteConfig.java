// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): how a route request is sent: the route server URL (the run-time setting by default), retries, and who hears the result.
package com.didi.hawiinav.v2.request.params;

import com.didi.map.constant.HostConstant;
import com.didi.navi.outer.navigation.NavigationCallbacks;

public class RouteConfig {
    public String url = HostConstant.getROUTE_SERVER();
    public boolean retryEnabled = true;
    public int maxRetries = 1;
    public NavigationCallbacks.ResultCallback resultCallback;
}
