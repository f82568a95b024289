/*
 * Receives location updates; shouldShowLocation returns false unless an implementation overrides
 * it.
 */
package com.sdk.poibase;

import android.content.Context;

public interface LocationCallback {
    void onLocationUpdate(Context context, double lat, double lng, String city);
    default boolean shouldShowLocation () {
        return false;
    }
}
