// Stand-in for the common-map SDK (a map renderer is not rebuilt): the parts a vendor's map hands to the Map facade.
package com.didi.common.map.internal;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.RouteSegment;

import java.util.List;

public abstract class BaseMap {
    public abstract MapController getController();

    public abstract MapView2 getMapView();

    public abstract Projection getProjection();

    public abstract UiSettings getUiSettings();

    public abstract MarkerOverlay addMarker(MarkerOptions options);

    public abstract PolylineOverlay addPolyline(List<LatLng> points);

    public abstract RouteOverlay addRouteOverlay(List<RouteSegment> segments);
}
