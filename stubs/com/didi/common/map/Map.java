// Stand-in for the common-map SDK (a map renderer is not rebuilt): the facade over one vendor's BaseMap,
// made by the MapFactory that the SPI service loader finds for that vendor.
package com.didi.common.map;

import android.content.Context;

import com.didi.common.map.internal.BaseMap;
import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.GeoPoint;
import com.didi.common.map.model.LatLng;
import com.didichuxing.foundation.spi.ServiceLoader;

public class Map {
    private final BaseMap baseMap;

    public Map(Context context, MapVendor vendor) {
        for (MapFactory factory : ServiceLoader.load(MapFactory.class)) {
            if (factory.getVendor() == vendor) {
                baseMap = factory.createMap(context, false);
                return;
            }
        }
        throw new IllegalArgumentException("no map factory registered for " + vendor);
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
