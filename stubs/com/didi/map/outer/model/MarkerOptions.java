// Stand-in for the map SDK's marker description; the map draws nothing, so icon, info window and anchor are not kept.
package com.didi.map.outer.model;

public final class MarkerOptions {

    final LatLng position;
    boolean clickable = true;
    float zIndex;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions infoWindowEnabled(boolean enabled) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
