/*
 * Acts as a map whose controller, view, settings and projection are each built once and returned
 * unchanged by every getter. The projection is built in the constructor because it needs the
 * Context. The add methods ignore their arguments and build a new overlay object on every call, so
 * nothing a caller adds is kept by the map.
 */
package com.didi.common.map.adapter.emptymapadapter;

import android.content.Context;

import com.didi.common.map.internal.BaseMap;
import com.didi.common.map.internal.MapController;
import com.didi.common.map.internal.MapView2;
import com.didi.common.map.internal.MarkerOverlay;
import com.didi.common.map.internal.PolylineOverlay;
import com.didi.common.map.internal.Projection;
import com.didi.common.map.internal.RouteOverlay;
import com.didi.common.map.internal.UiSettings;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.RouteSegment;

import java.util.List;

/**
 * The map of the EMPTY_MAP vendor: every part it hands out draws nothing and answers fixed values.
 */
public class EmptyMap extends BaseMap {
    private static final String EMPTY = "empty";

    private final MapController controller = new EmptyMapController(EMPTY);
    private final MapView2 mapView = new EmptyMapView(EMPTY, "", EMPTY);
    private final Projection projection;
    private final UiSettings uiSettings = new EmptyUiSettings(EMPTY);

    public EmptyMap(Context context) {
        projection = new EmptyProjection(EMPTY, context);
    }

    @Override
    public MapController getController() {
        return controller;
    }

    @Override
    public MapView2 getMapView() {
        return mapView;
    }

    @Override
    public Projection getProjection() {
        return projection;
    }

    @Override
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @Override
    public MarkerOverlay addMarker(MarkerOptions options) {
        // The options are never read, and two calls give two distinct marker objects.
        return new EmptyMarker(EMPTY);
    }

    @Override
    public PolylineOverlay addPolyline(List<LatLng> points) {
        return new EmptyPolyline("");
    }

    @Override
    public RouteOverlay addRouteOverlay(List<RouteSegment> segments) {
        // As with the other add methods, the segments are not read.
        return new EmptyRouteOverlay(EMPTY, "");
    }
}
