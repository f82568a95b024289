/*
 * Defines the callback pair for a POI request: success carries the result, failure the exception.
 */
package com.sdk.poibase.model;

/**
 * Answer of an asynchronous POI request.
 */
public interface ResultCallback<T> {
    void success(T result);

    void failure(Exception e);
}
