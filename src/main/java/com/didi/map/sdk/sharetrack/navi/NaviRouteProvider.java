/*
 * Contract for a navigation route source. Callers fill a NaviRouteRequest and either request a
 * route or request its distance, which is reported through the NaviRouteDistanceListener passed
 * in. getNavigationTTS supplies navigation voice text.
 */
package com.didi.map.sdk.sharetrack.navi;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.listener.NaviRouteDistanceListener;

public interface NaviRouteProvider {

    void reqestNaviRoute(NaviRouteRequest naviRouteRequest);

    void requestNaviRouteDistance(NaviRouteRequest naviRouteRequest, NaviRouteDistanceListener listener);

    /**
     * 获取导航类提供的导航语音。
     */
    String getNavigationTTS();

    /**
     * A plain mutable carrier with public, unvalidated fields.
     */
    class NaviRouteRequest {
        public LatLng startPoint;

        public LatLng endPoint;

        public String startAddress;

        public String endAddress;

        public int routeType;

        public long timestamp;

        public String token;

        public OrderInfo orderInfo;

        public String tag;
    }
}
