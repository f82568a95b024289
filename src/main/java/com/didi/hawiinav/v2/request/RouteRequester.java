/*
 * start() sets requestType, calls onStart and sends attempt 0. Each send fetches on a background
 * thread, then posts the StopInfo to the main looper, which either calls onRetry and sends the
 * next attempt or ends in onStop. The executor is static and single-threaded, so the fetches of
 * all requesters run one at a time, in order.
 */
package com.didi.hawiinav.v2.request;

import android.os.Handler;
import android.os.Looper;

import com.didi.hawaii.utils.CoordinateTypeHelper;
import com.didi.hawiinav.v2.request.params.RequestParams2;
import com.didi.hawiinav.v2.request.params.RouteConfig;
import com.didi.map.route.NetFetcher;
import com.didi.map.route.RouteResult;
import com.didi.navi.outer.navigation.NavigationCallbacks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends one route request to the route server and retries it while the answer's error code is
 * retryable; the subclass hears the start, each retry and the stop on the main thread.
 * The request body is the params as JSON with the request mode and session id; the answer is
 * {"errno": code, "errmsg": text, "routes": [...]}, code 90000 meaning success.
 */
public abstract class RouteRequester {
    static final int SUCCESS = 90000;
    /** The code a request that got no answer from the server stops with. */
    static final int NET_ERROR = 10000;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Gson GSON = new Gson();

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final RequestMode requestMode = new RequestMode();
    protected final NavigationCallbacks.ResultCallback resultCallback;
    protected int requestType;

    private final RequestParams2 params;
    private final RouteConfig config;
    /**
     * Made once per requester, so every retry sends the same session id.
     */
    private final String sessionId = UUID.randomUUID().toString();

    protected RouteRequester(RequestParams2 params, RouteConfig config) {
        this.params = params;
        this.config = config;
        this.resultCallback = config.resultCallback;
    }

    public abstract int getRequestType();

    public abstract boolean isRetryableError(int errorCode);

    abstract void onStart();

    abstract void onRetry(int retry);

    abstract void onStop(StopInfo stopInfo);

    public void start() {
        requestType = getRequestType();
        onStart();
        send(0);
    }

    protected boolean isRetryEnabled() {
        return config.retryEnabled && resultCallback != null;
    }

    protected String getRouteId() {
        return params.routeId;
    }

    protected String getSessionId() {
        return sessionId;
    }

    private void send(int attempt) {
        EXECUTOR.execute(() -> {
            StopInfo stopInfo = fetch();
            handler.post(() -> {
                int code = CoordinateTypeHelper.parseErrorCode(stopInfo.errorCode, 0);
                // Retries stop once attempt reaches maxRetries. With maxRetries 2 there are at
                // most three fetches: attempt 0, then onRetry(1) and onRetry(2), and the third
                // answer goes to onStop whatever it holds. A success, disabled retries or a code
                // the subclass calls non-retryable stop at once.
                if (code != SUCCESS && config.retryEnabled && attempt < config.maxRetries && isRetryableError(code)) {
                    onRetry(attempt + 1);
                    send(attempt + 1);
                } else {
                    onStop(stopInfo);
                }
            });
        });
    }

    private StopInfo fetch() {
        // Gson turns params into a JSON object keyed by field name. mode and session_id are added
        // after that, replacing any params field of the same name.
        JsonObject body = GSON.toJsonTree(params).getAsJsonObject();
        // Read at every fetch, so a mode changed between attempts is sent with the next attempt.
        body.addProperty("mode", requestMode.getMode());
        body.addProperty("session_id", sessionId);
        try {
            byte[] answer = NetFetcher.postBytes(config.url, body.toString().getBytes(StandardCharsets.UTF_8));
            Answer parsed = GSON.fromJson(new String(answer, StandardCharsets.UTF_8), Answer.class);
            return new StopInfo(parsed.routes, parsed.errno, parsed.errmsg);
        } catch (Exception e) {
            return new StopInfo(null, String.valueOf(NET_ERROR), String.valueOf(e.getMessage()));
        }
    }

    /**
     * Gson fills these by name from the answer's errno, errmsg and routes keys; a missing key
     * leaves its field null.
     */
    private static class Answer {
        String errno;
        String errmsg;
        List<RouteResult> routes;
    }

    /** The kind of route asked for, sent with the request. */
    public static class RequestMode {
        private int mode;

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }
}
