// Stand-in for the navigation engine behind the share-track SDK (a navigation engine is not rebuilt): it has no
// road network to plan a route on, so it measures a route as the great-circle distance from start to end, and
// has no voice guidance to give.
package com.didi.map.sdk.sharetrack.soso;

import android.content.Context;

import com.didi.map.sdk.sharetrack.listener.NaviRouteDistanceListener;
import com.didi.map.sdk.sharetrack.navi.NaviRouteProvider;
import com.sdk.address.util.MapUtils;

public class DDNaviRouteProviderImpl implements NaviRouteProvider {
    public DDNaviRouteProviderImpl(Context context) {
    }

    @Override
    public void reqestNaviRoute(NaviRouteRequest naviRouteRequest) {
    }

    @Override
    public void requestNaviRouteDistance(NaviRouteRequest request, NaviRouteDistanceListener listener) {
        if (listener == null || request == null || request.startPoint == null || request.endPoint == null) {
            return;
        }
        listener.onRouteDistance((int) Math.round(MapUtils.distanceBetween(request.startPoint, request.endPoint)));
    }

    @Override
    public String getNavigationTTS() {
        return "";
    }
}
