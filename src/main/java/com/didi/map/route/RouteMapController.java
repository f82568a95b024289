/*
 * Contract for a navigator that also draws and manages routes on a map. It loads or parses route
 * data, draws route lines with alternatives and traffic, controls the camera and overlays, binds
 * to a map view or map object, and exposes navigation state such as night mode and the current
 * location. It only declares methods, so every rule about call order or state belongs to its
 * implementations.
 */
package com.didi.map.route;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapOverlay;
import com.didi.map.outer.model.RouteInfo;
import com.didi.map.outer.model.TrafficSegment;
import com.didi.navi.outer.NaviStatusListener;
import com.didi.navi.outer.Navigator;
import com.didi.navi.outer.json.JsonRouteData;
import com.didi.navi.outer.navigation.NaviCallback;
import com.didi.navi.outer.navigation.NaviEvent;
import com.didi.navi.outer.navigation.NavigationParams;
import com.didi.navi.outer.navigation.RouteLine;

import java.util.List;

public interface RouteMapController extends Navigator {
	boolean isLoaded();

	void loadRoute(String path);

	/**
	 * Like loadRoute, with an extra int whose values are defined by implementations.
	 */
	void loadRouteWithType(String path, int type);

	int getRouteCount();

	void clearOverlays();

	void clearAll();

	void setRoutePoints(List<LatLng> points);

	/**
	 * Takes per-segment traffic data alongside the points, where setRoutePoints takes only the
	 * points.
	 */
	void setRoutePointsWithTraffic(List<LatLng> points, List<TrafficSegment> trafficSegments);

	void setVisibleFlag(boolean visible);

	void setRouteVisible(boolean visible);

	void setRouteTitle(String title);

	void setZoomLevel(int zoomLevel);

	void setRouteIndex(int index);

	void setCenterOffset(int x, int y);

	void setPadding(int left, int top, int right, int bottom);

	/**
	 * Takes traffic segments as well as points, unlike calculateLength, which takes only points.
	 */
	float calculateDistance(List<LatLng> points, List<TrafficSegment> trafficSegments);

	float calculateLength(List<LatLng> points);

	void parseRouteData(byte[] data);

	void updateRoute();

	void hideRouteLine();

	void pauseAnimation();

	void stopAnimation();

	boolean containsPoint(LatLng point);

	/**
	 * Deprecated; zoomToWithDuration takes the same center and zoom level plus an animation time
	 * in milliseconds.
	 */
	@Deprecated
	void zoomTo(LatLng center, float zoomLevel);

	void zoomToWithDuration(LatLng center, float zoomLevel, int durationMs);

	void focusOn(LatLng center, int centerX, int centerY, float zoomLevel);

	/**
	 * Takes the map explicitly instead of using one bound through bindDidiMap or attachToMap.
	 */
	void moveCamera(DidiMap didiMap, LatLng center, float zoomLevel);

	void setMapCallback(DidiMap.MapCallback callback);

	void setAutoZoom(boolean autoZoom);

	void resetView();

	void drawRoute(NavigationParams route);

	/**
	 * Draws one selected line together with a list of other candidate lines.
	 */
	void drawRouteWithAlternatives(RouteLine selectedLine, List<RouteLine> otherLines);

	/**
	 * Converts a RouteResult into a RouteLine that can be passed to setRouteSelected or
	 * drawRouteWithAlternatives.
	 */
	RouteLine buildRouteOverlay(RouteResult result);

	void setRouteSelected(RouteLine line, boolean selected);

	void resetRoute();

	void setRouteStyle(int style);

	void setRouteEnabled(boolean enabled);

	/**
	 * bindMapView and attachMapView, like bindDidiMap and attachToMap, take the same arguments;
	 * releaseMap is declared as the counterpart that lets the map go.
	 */
	void bindMapView(MapView mapView);

	void attachMapView(MapView mapView);

	void bindDidiMap(DidiMap didiMap, boolean flag);

	void attachToMap(DidiMap didiMap, boolean flag);

	void releaseMap();

	long getDuration();

	void drawPoints(List<LatLng> points);

	void setOverlayVisible(boolean visible);

	void addMarker(MapOverlay marker);

	void addOverlay(MapOverlay overlay);

	void hideMarkers();

	void setMarkersVisible(boolean visible);

	void startRefresh();

	void applyJson(JsonRouteData json);

	RouteInfo getRouteInfo();

	List<DoublePoint> getRoutePoints();

	LatLng getCurrentLocation();

	void applyNaviEvent(NaviEvent event);

	void finishNavigation();

	boolean isNavigating();

	void setDetailShown(boolean detailShown);

	void setFollowMode(boolean followMode);

	void setLabels(List<String> labels);

	void setNightMode(boolean nightMode);

	boolean isNightMode();

	void setTrafficEnabled(boolean trafficEnabled);

	void setNaviListener(NaviCallback listener);

	void setUserInfoListener(NaviStatusListener listener);

	void recenter();

	boolean hasLabel(String label);

	boolean isInitialized();

	boolean isRouteValid();

}
