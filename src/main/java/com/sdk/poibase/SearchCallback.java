package com.sdk.poibase;

/**
 * Receives the place an address search ends with.
 */
public interface SearchCallback {
}
