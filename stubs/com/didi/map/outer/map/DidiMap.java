// Stand-in for the map SDK's map object (the map renderer is not rebuilt): it makes the markers
// added to it and holds the area the camera was last moved to; nothing is drawn.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

public class DidiMap {

    private LatLngBounds cameraBounds;

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public void moveCamera(CameraUpdate update) {
        if (update != null) {
            cameraBounds = update.bounds;
        }
    }

    /** The area the last camera update fitted into view, or null before any. */
    public LatLngBounds getCameraBounds() {
        return cameraBounds;
    }

    public interface OnMarkerClickListener {
        /** @return true when the click is consumed. */
        boolean onMarkerClick(Marker marker);
    }

    /** Receives map events. */
    public interface MapCallback {
    }

    /** An area of the map that a camera fit has to keep in view. */
    public static class ViewBounds {
    }
}
