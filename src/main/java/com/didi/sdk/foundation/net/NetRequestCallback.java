/*
 * Declares the success and failure hooks that a request's caller implements; a failure arrives as
 * a BaseNetResponse rather than as a thrown exception.
 */
package com.didi.sdk.foundation.net;

/**
 * Result of one NetClient request. {@code id} is the request's path. A callback that names a type
 * gets the body parsed into it; a raw or {@code Object} callback gets the body text. Transport,
 * HTTP and parse failures go to onReceiveError; a server errno arrives in the parsed response.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T value);

    void onReceiveError(String id, BaseNetResponse response);
}
