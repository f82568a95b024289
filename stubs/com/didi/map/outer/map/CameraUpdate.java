package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLngBounds;

/** Stand-in for the map SDK's camera move: the area to fit into view. */
public final class CameraUpdate {

    final LatLngBounds bounds;

    CameraUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
