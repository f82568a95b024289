package com.sdk.poibase;

/**
 * Receives the text typed into an address search box.
 */
public interface SearchTextCallback {
}
