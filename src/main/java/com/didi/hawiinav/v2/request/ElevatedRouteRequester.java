/*
 * Runs a route request in mode 8 and reports its outcome to a NavigationCallback and, when retry
 * is enabled, to resultCallback. onStart arms a 5000 ms timeout task and reports the start. onStop
 * cancels that task, gives resultCallback a single success, timeout or failure result, passes
 * routes to the listener unless a timeout has already fired, and reports success or error. The
 * timeout task ends the request through the same onStop path with code 90004.
 */
package com.didi.hawiinav.v2.request;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.CoordinateTypeHelper;
import com.didi.hawiinav.v2.request.params.RequestParams2;
import com.didi.hawiinav.v2.request.params.RouteConfig;
import com.didi.navi.outer.navigation.NavigationCallbacks.NavigationCallback;
import com.didi.navi.outer.navigation.NavigationReporter.UserInfoCallback;
import com.didi.navi.outer.navigation.NavigationStateWrapper;

public class ElevatedRouteRequester extends RouteRequester {
    private NavigationCallback listener;
    // Stops the request with a timeout error when no result has arrived in time.
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // onStop runs before timedOut is set, so this call itself delivers the 90004 timeout
            // to resultCallback and the listener; once timedOut is set, later stops reach neither
            // of them.
            ElevatedRouteRequester.this.onStop(new StopInfo(null, String.valueOf(90004), ""));
            ElevatedRouteRequester.this.timedOut = true;
        }
    };
    /**
     * Becomes 1 after the first resultCallback delivery, so later onStop calls deliver nothing
     * more to resultCallback.
     */
    private int retryCount = 0;
    private boolean timedOut = false;

    @Override
    public int getRequestType() {
        return 0;
    }

    public ElevatedRouteRequester(RequestParams2 params2, RouteConfig config, NavigationCallback callback) {
        super(params2, config);
        this.requestMode.setMode(8);
        this.listener = callback;
    }

    @Override
    void onStart() {
        HWLog.info("req", "ElevatedRouteRequester onStart");
        // The timeout and resultCallback are used only when retry is enabled; the listener's state
        // 0 and the start report happen either way.
        if (this.isRetryEnabled()) {
            this.handler.postDelayed(this.timeoutTask, (long)this.getRetryDelay());
            this.resultCallback.onStart(this.createWrapper());
        }

        this.listener.onStateChanged(0);
        UserInfoCallback.reportStart("selfdriving", 8, this.getRouteId() + "-" + this.getSessionId());
    }

    @Override
    void onRetry(int retry) {
        HWLog.info("req", "ElevatedRouteRequester onRetry");
        UserInfoCallback.reportStart("selfdriving", 8, this.getRouteId() + "-" + this.getSessionId());
    }

    @Override
    void onStop(StopInfo stopInfo) {
        HWLog.info("req", "ElevatedRouteRequester onStop, errorCode = " + stopInfo.errorCode);
        if (this.isRetryEnabled()) {
            this.handler.removeCallbacks(this.timeoutTask);
            // The first stop delivers to resultCallback only if the timeout has not fired.
            if (!this.timedOut && this.retryCount <= 0) {
                ++this.retryCount;
                int errorCode = CoordinateTypeHelper.parseErrorCode(stopInfo.errorCode, 0);
                NavigationStateWrapper wrapper = this.createWrapper();
                wrapper.setErrorCode(errorCode);
                if (SUCCESS == errorCode) {
                    this.resultCallback.onSuccess(wrapper);
                } else if (90004 == errorCode) {
                    // A fresh wrapper is passed here, so the 90004 error code set above does not
                    // reach onTimeout.
                    this.resultCallback.onTimeout(this.createWrapper());
                } else {
                    // Only the failure path hands the routes to resultCallback.
                    wrapper.setRoutes(stopInfo.routes);
                    this.resultCallback.onFailure(wrapper);
                }
            }
        }

        if (!this.timedOut) {
            this.listener.onRoutesResult(stopInfo.routes, stopInfo.errorCode);
        }

        String requestId = this.getRouteId() + "-" + this.getSessionId();
        // Any non-empty route list is reported as success whatever the code; an empty list is
        // reported as an error unless the code is SUCCESS, in which case nothing is reported.
        if (stopInfo.routes != null && stopInfo.routes.size() > 0) {
            UserInfoCallback.reportSuccess(stopInfo.errorCode, "selfdriving", 8, requestId);
        } else if (!String.valueOf(SUCCESS).equals(stopInfo.errorCode)) {
            UserInfoCallback.reportError("selfdriving", stopInfo.errorCode, 8, requestId);
        }

    }

    @Override
    public boolean isRetryableError(int errorCode) {
        switch(errorCode) {
            case 10000:
            case 10001:
            case 10003:
            case 20001:
            case 20002:
            case 20004:
            case 20005:
            case 20009:
            case 20010:
            case 20022:
            case 30000:
            case 30008:
            case 40001:
                return true;
            case 30007:
            case 30009:
            case 30011:
            case 30012:
            case 30014:
            case 30030:
            case 30040:
            case 31005:
            case 40000:
                return false;
            default:
                // Other codes in 10000..29999 are not retried; codes below 10000 are.
                if (errorCode >= 10000 && errorCode <= 29999) {
                    return false;
                } else {
                    // Codes of 30000 and up that are not listed, such as 35000, are not retried;
                    // negative codes count as below 10000 and are.
                    return errorCode < 30000;
                }
        }
    }

    private int getRetryDelay() {
        // Fixed delay, in milliseconds, before timeoutTask fires.
        return 5000;
    }

    private NavigationStateWrapper createWrapper() {
        NavigationStateWrapper wrapper = new NavigationStateWrapper();
        // The wrapper carries only the request type until callers set an error code or routes.
        wrapper.setType(this.requestType);
        return wrapper;
    }
}
