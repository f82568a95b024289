// Stand-in for the common-map SDK (a map renderer is not rebuilt): where the map's camera looks.
package com.didi.common.map.model;

public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
