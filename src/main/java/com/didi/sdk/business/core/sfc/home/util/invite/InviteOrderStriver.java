/*
 * Drives one invite-order grab: it sends a strive request, keeps polling the strive status until
 * the server answers with something other than a wait, and reports the outcome to a Listener.
 * startStrive must come first, because it stores the order, the listener and the serving flag that
 * every response path checks. stop clears that flag and cancels the queued poll and both in-flight
 * requests. Responses to the first request arrive through ResponseDelegate, and poll responses
 * arrive through ResponseHandler. Both parse the body with parseStriveResponse and branch on the
 * resulting code, and a wait schedules the next poll three seconds later.
 */
package com.didi.sdk.business.core.sfc.home.util.invite;

import com.didi.sdk.business.api.ErrorReporter;
import com.didi.sdk.business.api.StriveOrderTracker;
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi;
import com.didi.sdk.business.core.broadorder.model.StriveOrderResultCode;
import com.didi.sdk.business.core.sfc.home.api.HomeInviteApi;
import com.didi.sdk.business.core.sfc.home.model.SFCInviteOrderStriveResult;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.tools.utils.NetManager;
import com.didi.sdk.tools.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class InviteOrderStriver {
    private static final String LOG_PREFIX = "SFCInviteOrderStriver -> ";
    private Listener callback;
    private InviteOrderInfo orderInfo;
    private boolean serving;
    /**
     * Handle of the initial strive request, kept so stop can cancel it.
     */
    private Object pendingRequest;
    /**
     * Handle of the most recent status query; each poll overwrites it.
     */
    private Object pollHandle;
    private final ResponseDelegate responseDelegate = new ResponseDelegate();
    private final ResponseHandler responseHandler = new ResponseHandler();
    // Queries the current strive status of the order being served.
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing before startStrive has stored an order.
            if (orderInfo != null) {
                logInfo("SFCInviteOrderStriver -> doQueryStriveStatus");
                pollHandle = HomeInviteApi.queryStriveStatus(orderInfo, responseHandler);
            }
        }
    };

    public interface Listener {
        void onOrderSuccess(SFCInviteOrderStriveResult result);

        void onOrderStrived(SFCInviteOrderStriveResult result);

        void onOrderCanceled(SFCInviteOrderStriveResult result);

        void onStriveOther(SFCInviteOrderStriveResult result);
    }

    /**
     * orderInfo must be non-null, since it is dereferenced at once. serving is set before the
     * request is sent because handleResponse drops anything that arrives while it is false.
     */
    public void startStrive(InviteOrderInfo orderInfo, Listener listener) {
        BroadOrderApi.getInstance().getStriveRecorder().record(orderInfo.getStriveInfo());
        this.orderInfo = orderInfo;
        callback = listener;
        serving = true;
        pendingRequest = requestStrive(orderInfo, responseDelegate);
        StriveOrderTracker.getInstance().onStriveStart(orderInfo.getOrderId());
    }

    /**
     * Overridable hook for sending the first request; the handle it returns is what stop later
     * cancels.
     */
    protected Object requestStrive(InviteOrderInfo orderInfo, ResponseDelegate callback) {
        return HomeInviteApi.requestStrive(orderInfo, callback);
    }

    /**
     * Calling stop twice, or before startStrive, does nothing. With serving false, any response
     * still on its way is ignored rather than reported.
     */
    public void stop() {
        if (serving) {
            serving = false;
            callback = null;
            NetManager.removeCallbacks(pollRunnable);
            if (pendingRequest != null) {
                NetClient.getInstance().cancel(pendingRequest);
                pendingRequest = null;
            }
            if (pollHandle != null) {
                NetClient.getInstance().cancel(pollHandle);
                pollHandle = null;
            }
        }
    }

    public boolean isServing() {
        return serving;
    }

    private void scheduleNextQuery(long delay) {
        retryCount++;
        logInfo("SFCInviteOrderStriver -> queryOrderStriveStatus retry count: " + retryCount);
        // A non-positive delay posts the poll to run as soon as possible; every caller here passes
        // three seconds.
        if (delay <= 0) {
            NetManager.post(pollRunnable);
        } else {
            NetManager.postDelayed(pollRunnable, delay);
        }
    }

    /**
     * Handles the first strive request. It forwards to its own ResponseHandler instance, so the
     * result it parses is kept apart from the polling handler's, but the handling, including the
     * retry on error, is the same.
     */
    protected class ResponseDelegate implements NetRequestCallback {
        private final ResponseHandler handler = new ResponseHandler();

        @Override
        public void onReceiveResponse(String reqHandle, Object result) {
            handleResponse(reqHandle, (String) result);
        }

        @Override
        public void onReceiveError(String msg, BaseNetResponse resp) {
            handler.onReceiveError(msg, resp);
        }

        public void handleResponse(String reqHandle, String result) {
            handler.handleResponse(reqHandle, result);
        }
    }

    private class ResponseHandler implements NetRequestCallback {
        protected SFCInviteOrderStriveResult result;

        @Override
        public void onReceiveResponse(String reqHandle, Object resultObj) {
            handleResponse(reqHandle, (String) resultObj);
        }

        @Override
        public void onReceiveError(String reqHandle, BaseNetResponse error) {
            // A failed request or query is retried as a status query after three seconds, for as
            // long as the striver is serving.
            if (serving) {
                logInfo(LOG_PREFIX + getClass().getSimpleName()
                        + " onReceiveError -> queryOrderStriveStatus");
                scheduleNextQuery(3000);
            }
        }

        public void handleResponse(String reqHandle, String result) {
            if (!serving) {
                logInfo(LOG_PREFIX + getClass().getSimpleName()
                        + " onReceiveResponse ignore. (no serving)");
                return;
            }

            // Drops any poll still queued, so the WAIT branch below leaves a single pending query.
            NetManager.removeCallbacks(pollRunnable);
            this.result = parseStriveResponse(result);
            // Fills a missing order id from the order being served, so listeners and the tracker
            // get an id.
            if (StringUtils.isEmpty((CharSequence) this.result.getOrderID())) {
                this.result.setOrderID(orderInfo.getOrderId());
            }

            // Only SUCCESS also notifies the tracker. WAIT keeps polling and reports nothing, and
            // every other code ends the loop with one listener call, skipped if no listener was
            // given.
            StriveOrderResultCode code = this.result.getStriveOrderResultCode();
            if (code == StriveOrderResultCode.SUCCESS) {
                StriveOrderTracker.getInstance().onStriveSuccess(this.result.getOrderID());
                if (callback != null) {
                    callback.onOrderSuccess(this.result);
                }
            } else if (code == StriveOrderResultCode.STRIVED_ORDER) {
                if (callback != null) {
                    callback.onOrderStrived(this.result);
                }
            } else if (code == StriveOrderResultCode.ORDER_CANCEL) {
                if (callback != null) {
                    callback.onOrderCanceled(this.result);
                }
            } else if (code == StriveOrderResultCode.WAIT) {
                scheduleNextQuery(3000L);
            } else {
                if (callback != null) {
                    callback.onStriveOther(this.result);
                }
            }
        }
    }

    /**
     * Increased once per scheduled query and read here only by the log line.
     */
    protected int retryCount = 0;

    private static void logInfo(String msg) {
        ErrorReporter.getInstance().log(msg);
    }

    /**
     * Each return path yields a non-null result with resultCode set. The strive model is parsed
     * first. If that throws, including when Gson yields null and reading errno fails, the body is
     * parsed again as a plain BaseNetResponse just for its errno. For example, a body carrying
     * errno 15011 that does not fit the strive model still maps to WAIT, with an otherwise empty
     * result. A body that fits neither model maps to OTHER.
     */
    public static SFCInviteOrderStriveResult parseStriveResponse(String responseJson) {
        SFCInviteOrderStriveResult result = null;
        int errno = -1;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(responseJson, SFCInviteOrderStriveResult.class);
            errno = result.errno;
        } catch (Exception e) {
            ErrorReporter.getInstance().log(LOG_PREFIX + "Failed to parseFromResponseOfStriveRequest. " + e.getMessage());
            result = new SFCInviteOrderStriveResult();
            try {
                Gson gson = new Gson();
                BaseNetResponse resp = gson.fromJson(responseJson, BaseNetResponse.class);
                errno = resp.errno;
            } catch (JsonSyntaxException | NullPointerException e2) {
                result.resultCode = StriveOrderResultCode.OTHER;
                return result;
            }
        }

        // Map the server errno to a strive result code.
        if (errno == 0) {
            result.resultCode = StriveOrderResultCode.SUCCESS;
        } else if (errno == 15011) {
            result.resultCode = StriveOrderResultCode.WAIT;
        } else if (errno == 15004) {
            result.resultCode = StriveOrderResultCode.STRIVED_ORDER;
        } else if (errno == 15005) {
            result.resultCode = StriveOrderResultCode.ORDER_CANCEL;
        } else {
            result.resultCode = StriveOrderResultCode.OTHER;
        }
        return result;
    }
}
