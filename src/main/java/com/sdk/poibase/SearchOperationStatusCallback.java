package com.sdk.poibase;

/**
 * Told of the steps of an address search (start, result, cancel).
 */
public interface SearchOperationStatusCallback {
}
