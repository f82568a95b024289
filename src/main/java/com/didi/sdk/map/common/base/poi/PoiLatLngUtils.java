/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package com.didi.sdk.map.common.base.poi;

import com.didi.common.map.model.LatLng;

/**
 * Position checks for POI search results.
 */
public final class PoiLatLngUtils {

    private PoiLatLngUtils() {
    }

    /** Both given and at exactly the same latitude and longitude. */
    public static boolean isSameLatLng(LatLng a, LatLng b) {
        // Exact double comparison, so 39.9 and 39.9000001 differ; two nulls give false, and so
        // does a NaN coordinate.
        return a != null && b != null && a.latitude == b.latitude && a.longitude == b.longitude;
    }
}
