// Stand-in for the remote-config (Apollo) SDK: its static client API, over the Apollo store.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.observer.CacheLoadedObserver;
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;
import com.didichuxing.apollo.sdk.observer.ToggleStateObserver;

/**
 * Static client calls that all hand on to the Apollo store. Every toggle and experiment getter
 * reads the same entry through Apollo.getToggle, and listeners are registered there.
 */
public final class ApolloClient {
    private ApolloClient() {
    }

    public static ExperimentResult getToggle(String name) {
        return Apollo.getToggle(name);
    }

    public static ExperimentResult getToggle(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }

    public static ExperimentResult getExperiment(String name) {
        return Apollo.getToggle(name);
    }

    public static ExperimentResult getExperiment(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }

    public static ExperimentResult getExperimentResult(String name) {
        return Apollo.getToggle(name);
    }

    public static ExperimentResult getExperimentResult(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }

    public static void addListener(OnCacheLoadedListener listener) {
        Apollo.addCacheListener(listener);
    }

    public static void removeListener(OnCacheLoadedListener listener) {
        Apollo.removeCacheListener(listener);
    }

    public static void addCacheLoadedListener(CacheLoadedObserver observer) {
        Apollo.addCacheListener(observer);
    }

    public static void addToggleStateListener(ToggleStateObserver observer) {
        Apollo.addToggleStateListener(observer);
    }
}
