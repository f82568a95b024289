/*
 * Looks up feature toggles through a shared ApolloClientImpl and can cache results in a static
 * map. It reports each key's first resolution to a listener. getToggle uses the cache with a false
 * default. getToggleUncached and getToggleWithDefault go to the client each time. All three lead
 * to fetchToggle.
 */
package com.fenrano.apollo;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.ExperimentResult;

import java.util.HashMap;

/**
 * 开/关状态
 */
public class ApolloToggles {

    /**
     * This map belongs to each instance, so each ApolloToggles object reports a key at most once,
     * no matter how many times that key is fetched.
     */
    private HashMap<String, Boolean> reportedKeys = new HashMap<>();
    private static final ApolloClient DEFAULT_CLIENT = new ApolloClientImpl();
    /**
     * Static and created on first use, so every instance shares cached results. Only cached
     * lookups read or write it.
     */
    private static HashMap<String, ExperimentResult> toggleCache = null;
    private ToggleListener listener;

    public interface ToggleListener{
        void onToggleResolved(String key, String value);
    }

    /**
     * set listener
     * @param listener toggle listener
     */
    public void setListener(ToggleListener listener){
        this.listener = listener;
    }

    /**
     * get toggle
     * @param featureToggle toggle key
     * @return toggle result
     */
    public ExperimentResult getToggle(String featureToggle) {
        return fetchToggle(featureToggle, false, true);
    }

    /**
     * get toggle uncached
     * @param featureToggle toggle key
     * @return toggle result
     */
    public ExperimentResult getToggleUncached(String featureToggle) {
        return getToggleWithDefault(featureToggle, false);
    }

    /**
     * with default toggle result
     * @param featureToggle  toggle key
     * @param defaultVal default val
     * @return toggle result
     */
    public ExperimentResult getToggleWithDefault(String featureToggle, boolean defaultVal) {
        return fetchToggle(featureToggle, defaultVal, false);
    }

    private ExperimentResult fetchToggle(String featureToggle, boolean defaultVal, boolean isCache) {
        if(toggleCache == null){
            toggleCache = new HashMap<>();
        }
        String prefix = "";
        ExperimentResult ret = null;
        if(isCache){
            ret = toggleCache.get(featureToggle);
            // The prefix tells the listener where the value came from. "[cache]" is reported only
            // when a cached value reaches an instance or listener that has not reported that key
            // yet.
            prefix = "[cache]";
        }
        if(ret == null){
            ret = DEFAULT_CLIENT.getToggle(featureToggle, defaultVal);
            if(isCache){
                // A null result stored here reads back as null, so the next cached lookup asks the
                // client again.
                toggleCache.put(featureToggle, ret);
            }
            prefix = "[apollo]";
        }
        // A key is marked as reported only while a listener is set, and keys with empty names are
        // never reported.
        if(listener != null && ret != null && !TextUtils.isEmpty(featureToggle) && reportedKeys.get(featureToggle) == null){
            reportedKeys.put(featureToggle, true);
            listener.onToggleResolved(featureToggle, prefix + ret.getValue().toString());
        }
        return ret;
    }

}
