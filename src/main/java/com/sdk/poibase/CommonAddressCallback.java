package com.sdk.poibase;

/**
 * Builds the common addresses (home, company) an address page shows.
 */
public interface CommonAddressCallback {
}
