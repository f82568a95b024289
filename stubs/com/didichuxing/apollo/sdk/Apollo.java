// Stand-in for the remote-config (Apollo) SDK, which fetches feature toggles from its server (not
// served; the server is the maker's). This one holds what it is given: the namespace from init,
// the request handler and log delegate, and the toggles handed to update(); it fetches
// nothing. An unknown toggle is off (or the caller's default). Every read is logged to the
// delegate; every update or reset is told to the toggle-state observers.
package com.didichuxing.apollo.sdk;

import android.content.Context;

import com.didichuxing.apollo.sdk.log.ApolloLog;
import com.didichuxing.apollo.sdk.log.ILogDelegate;
import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.net.RequestParams;
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;
import com.didichuxing.apollo.sdk.observer.ToggleStateObserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Apollo {
    private static final Map<String, ExperimentResult> toggles = new ConcurrentHashMap<>();
    private static final Set<ToggleStateObserver> stateObservers = new CopyOnWriteArraySet<>();
    private static final Set<OnCacheLoadedListener> cacheListeners = new CopyOnWriteArraySet<>();
    private static volatile boolean cacheLoaded;
    private static volatile String namespace;
    private static volatile RequestHandler requestHandler;
    private static volatile ILogDelegate logDelegate;

    private Apollo() {
    }

    /** Takes the app's settings; the (empty) toggle cache then counts as loaded. */
    public static void init(Context context, String serverUrl, String namespace) {
        Apollo.namespace = namespace;
        cacheLoaded = true;
        for (OnCacheLoadedListener listener : cacheListeners) listener.onCacheAlreadyLoaded();
    }

    public static String getNamespace() {
        return namespace;
    }

    public static void setRequestHandler(RequestHandler handler) {
        requestHandler = handler;
    }

    public static void setLogDelegate(ILogDelegate delegate) {
        logDelegate = delegate;
    }

    /** The params a fetch would send: the namespace, then whatever the request handler adds. */
    public static Map<String, Object> buildRequestParams() {
        RequestParams params = new RequestParams();
        params.params.put("ns", namespace);
        RequestHandler handler = requestHandler;
        if (handler != null) handler.handleRequestParams(params);
        return params.params;
    }

    /** Sets toggle {@code name}: on or off, its group and params. */
    public static void update(String name, boolean allow, String group, Map<String, ?> params) {
        Map<String, Object> copy = new LinkedHashMap<>();
        if (params != null) copy.putAll(params);
        toggles.put(name, new ExperimentResult(name, allow, new ParamExperiment(group, copy)));
        for (ToggleStateObserver observer : stateObservers) observer.onStateChanged();
    }

    /** Drops every toggle (e.g. when the user changes). */
    public static void reset() {
        toggles.clear();
        for (ToggleStateObserver observer : stateObservers) observer.onStateChanged();
    }

    public static ExperimentResult getToggle(String name) {
        return getToggle(name, false);
    }

    public static ExperimentResult getToggle(String name, boolean defaultAllow) {
        ExperimentResult result = name == null ? null : toggles.get(name);
        if (result == null) {
            result = new ExperimentResult(name, defaultAllow,
                    new ParamExperiment("", Collections.<String, Object>emptyMap()));
        }
        ILogDelegate delegate = logDelegate;
        if (delegate != null) {
            delegate.saveLog(new ApolloLog(name, result, result.getExperiment().getGroupName()));
        }
        return result;
    }

    public static void addToggleStateListener(ToggleStateObserver observer) {
        stateObservers.add(observer);
    }

    /** Adds a cache listener; told at once if the cache is loaded. */
    static void addCacheListener(OnCacheLoadedListener listener) {
        cacheListeners.add(listener);
        if (cacheLoaded) listener.onCacheAlreadyLoaded();
    }

    static void removeCacheListener(OnCacheLoadedListener listener) {
        cacheListeners.remove(listener);
    }
}
