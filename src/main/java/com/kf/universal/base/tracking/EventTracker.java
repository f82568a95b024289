/*
 * Sends an analytics event through the Omega SDK, first adding business, order, status, car level
 * and source fields from the current pay parameters when they exist.
 */
package com.kf.universal.base.tracking;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    public static void trackEvent(String event) {
        trackEvent(event, null);
    }

    public static void trackEvent(String event, Map<String, Object> map) {
        UniversalPayParams params = PayParamsHolder.INSTANCE.getPayParams();
        if (params != null) {
            // A caller's map is filled in place, and a null map is replaced by a new one.
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(TrackingKeys.ParamKeys.BUSINESS_ID, params.bid);
            map.put(TrackingKeys.ParamKeys.ORDER_ID, params.oid);
            map.put(TrackingKeys.ParamKeys.ORDER_STATUS, params.orderStatus);
            map.put(TrackingKeys.ParamKeys.CARLEVEL, params.carLevel);
            // Prepaid orders always report source 1 instead of their own source value.
            map.put(TrackingKeys.ParamKeys.SOURCE, params.isPrepay ? 1 : params.source);
        }
        OmegaSDK.trackEvent(event, map);
    }
}
