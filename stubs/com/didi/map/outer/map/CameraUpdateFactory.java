// Stand-in for the map SDK's camera update factory; the map draws nothing, so padding is not kept.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate(bounds);
    }
}
