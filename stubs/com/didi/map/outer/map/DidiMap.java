package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's map object (the map renderer is not rebuilt): it holds the markers
 * added to it and the area the camera was last moved to; nothing is drawn.
 */
public class DidiMap {

    private final List<Marker> markers = new ArrayList<>();
    private LatLngBounds cameraBounds;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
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
