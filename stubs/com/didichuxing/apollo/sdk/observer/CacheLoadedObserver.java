// Stand-in for the remote-config (Apollo) SDK: told when the toggles change or their cache is loaded.
package com.didichuxing.apollo.sdk.observer;

public interface CacheLoadedObserver extends OnCacheLoadedListener {
}
