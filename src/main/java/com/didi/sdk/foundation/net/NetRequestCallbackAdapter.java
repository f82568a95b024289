/*
 * Lets a caller override only the outcome it cares about; the other outcome is dropped.
 */
package com.didi.sdk.foundation.net;

/** A NetRequestCallback whose methods do nothing until overridden. */
public abstract class NetRequestCallbackAdapter<T> implements NetRequestCallback<T> {
    @Override
    public void onReceiveResponse(String id, T value) {
    }

    @Override
    public void onReceiveError(String id, BaseNetResponse response) {
    }
}
