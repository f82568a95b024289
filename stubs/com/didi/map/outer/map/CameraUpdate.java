// Stand-in for the map SDK's camera move: the area to fit into view.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLngBounds;

public final class CameraUpdate {

    final LatLngBounds bounds;

    CameraUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
