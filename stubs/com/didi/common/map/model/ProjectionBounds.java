// Stand-in for the common-map SDK (a map renderer is not rebuilt): the four corners of the visible map.
package com.didi.common.map.model;

public class ProjectionBounds {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;

    public ProjectionBounds(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
    }
}
