/*
 * Keeps one shared copy of the last driver card data in a process-wide singleton, so a caller can
 * save a good reply and read it back later.
 */
package com.didi.sdk.business.core.home.component.widgets.sidebar;

import com.didi.sdk.business.core.home.model.HomeDInfoResponse;

/** The last valid driver card data, shown again when a later request fails. */
final class DriverInfoCache {

    private static final DriverInfoCache INSTANCE = new DriverInfoCache();

    /**
     * volatile makes a save on one thread visible to a read on another; the field is null until
     * the first save, and save(null) clears it.
     */
    private volatile HomeDInfoResponse.HomeDriverData cachedData;

    static DriverInfoCache getInstance() {
        return INSTANCE;
    }

    void save(HomeDInfoResponse.HomeDriverData data) {
        cachedData = data;
    }

    HomeDInfoResponse.HomeDriverData getCachedData() {
        return cachedData;
    }
}
