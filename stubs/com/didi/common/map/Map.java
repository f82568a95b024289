// Stand-in for the common-map SDK (a map renderer is not rebuilt): the facade over one vendor's BaseMap.
package com.didi.common.map;

import com.didi.common.map.internal.BaseMap;
import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.GeoPoint;
import com.didi.common.map.model.LatLng;

public class Map {
    private final BaseMap baseMap;

    public Map(BaseMap baseMap) {
        this.baseMap = baseMap;
    }

    public BaseMap getBaseMap() {
        return baseMap;
    }

    /** Where the camera looks: the controller's centre, or null while the map has none. */
    public CameraPosition getCameraPosition() {
        GeoPoint center = baseMap.getController().getCenter();
        return center == null ? null : new CameraPosition(new LatLng(center.latitude, center.longitude));
    }

    public interface OnMapClickListener {
    }

    public interface OnPolygonClickListener {
    }

    public interface OnInfoWindowClickListener {
    }

    public interface OnMarkerDragListener {
    }

    public interface OnCameraChangeListener {
    }

    public interface InfoWindowAdapter {
        enum Position {
        }
    }
}
