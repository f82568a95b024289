// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): reports the start, success and
// error of each route request as an Omega event.
package com.didi.navi.outer.navigation;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class NavigationReporter {
    public static class UserInfoCallback {
        public static void reportStart(String scene, int type, String requestId) {
            report("hawaii_route_request_start", scene, type, requestId, null);
        }

        public static void reportSuccess(String errorCode, String scene, int type, String requestId) {
            report("hawaii_route_request_success", scene, type, requestId, errorCode);
        }

        public static void reportError(String scene, String errorCode, int type, String requestId) {
            report("hawaii_route_request_error", scene, type, requestId, errorCode);
        }

        private static void report(String event, String scene, int type, String requestId, String errorCode) {
            Map<String, Object> attrs = new HashMap<>();
            attrs.put("scene", scene);
            attrs.put("type", type);
            attrs.put("request_id", requestId);
            attrs.put("error_code", errorCode);
            OmegaSDK.trackEvent(event, attrs);
        }
    }
}
