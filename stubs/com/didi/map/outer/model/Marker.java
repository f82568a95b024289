// Stand-in for the map SDK's marker on a DidiMap. The renderer's tap on a marker is
// performClick().
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

public final class Marker {

    private final MarkerOptions options;
    private DidiMap.OnMarkerClickListener clickListener;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public float getZIndex() {
        return options.zIndex;
    }

    public boolean isClickable() {
        return options.clickable;
    }

    public void setOnClickListener(DidiMap.OnMarkerClickListener listener) {
        this.clickListener = listener;
    }

    /** Nothing is drawn, so there is no info window to hide. */
    public void hideInfoWindow() {
    }

    /** A tap on this marker: reaches the listener only when the marker is clickable. */
    public boolean performClick() {
        return options.clickable && clickListener != null && clickListener.onMarkerClick(this);
    }
}
