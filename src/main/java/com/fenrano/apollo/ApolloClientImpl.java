/*
 * Implements ApolloClient by passing each getToggle call unchanged to the static methods of the
 * Apollo SDK's own ApolloClient class, adding no caching or state.
 */
package com.fenrano.apollo;

import com.didichuxing.apollo.sdk.ExperimentResult;

public class ApolloClientImpl implements ApolloClient {
    @Override
    public ExperimentResult getToggle(String key) {
        return com.didichuxing.apollo.sdk.ApolloClient.getToggle(key);
    }

    @Override
    public ExperimentResult getToggle(String key, boolean defaultAllow) {
        return com.didichuxing.apollo.sdk.ApolloClient.getToggle(key, defaultAllow);
    }
}
