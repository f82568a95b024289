package com.didi.map.outer.model;

/** Stand-in for the map SDK's marker description. */
public final class MarkerOptions {

    final LatLng position;
    boolean clickable = true;
    BitmapDescriptor icon;
    float zIndex;
    boolean infoWindowEnabled = true;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions infoWindowEnabled(boolean enabled) {
        this.infoWindowEnabled = enabled;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
