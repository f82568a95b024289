/*
 * Reports analytics events through the shared Tracker, attaching common context to each: car
 * level, current order status and id, and app version code. All public entry points funnel into
 * trackEventWithDetail, which fills these keys only where the caller left them out.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.EventIdProvider;
import com.didi.sdk.business.api.Tracker;
import com.peltelin.driver.app.AppInfoHolder;
import com.peltelin.driver.order_serving.CurrentOrderHolder;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.HashMap;
import java.util.Map;

public final class OrderEventTracker {

    private OrderEventTracker() {
    }

    public static void trackEvent(String eventKey) {
        trackEventWithParams(eventKey, null);
    }

    public static void trackEventWithParams(String eventKey, Map<String, Object> params) {
        trackEventWithDetail(eventKey, null, params);
    }

    public static void trackEventWithDetail(String eventKey, String eventValue, Map<String, Object> params) {
        if (params != null) {
            // The caller's own map is filled in place and sent, so the added keys remain visible
            // to the caller afterwards.
            params = addCommonParams(params);
            Tracker.getInstance().trackEvent(eventKey, eventValue, params);
        } else {
            Map<String, Object> map = addCommonParams(new HashMap());
            Tracker.getInstance().trackEvent(eventKey, eventValue, map);
        }
    }

    private static NOrderInfo getCurrentOrderInfo() {
        NOrderInfo orderInfo = new NOrderInfo();
        // If looking up the current order throws, the empty NOrderInfo created above is returned
        // instead.
        try {
            orderInfo = CurrentOrderHolder.getOrderInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderInfo;
    }

    private static Map<String, Object> addCommonParams(Map<String, Object> params) {
        // 添加车型
        if (!params.containsKey("car_level")) {
            params.put("car_level", EventIdProvider.getInstance().getCarLevel());
        }
        // 添加订单状态
        if (!params.containsKey("order_status")) {
            params.put("order_status", getCurrentOrderInfo() != null ? getCurrentOrderInfo().mStatus : "null");
        }
        // 添加订单编号
        if (!params.containsKey("order_id") && !params.containsKey("orderid")) {
            // A caller-supplied "orderid" also counts as an id, so no "order_id" is added
            // alongside it; a missing order or id is recorded as the string "null".
            params.put("order_id", getCurrentOrderInfo() != null && getCurrentOrderInfo().mOrderId != null ? getCurrentOrderInfo().mOrderId : "null");
        }
        if (!params.containsKey("app_vcode")) {
            params.put("app_vcode", AppInfoHolder.getInstance().getVersionCode());
        }

        return params;
    }
}
