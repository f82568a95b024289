/*
 * Receives display commands for a navigation view: show, hide, label, visibility and mode calls
 * for the compass, map, guidance, zoom controls, route line, traffic, traffic lights, destination
 * and overlay. Other calls hand over arrival, speed, traffic, route-detail, route-info and event
 * data objects, or icons, polylines and messages keyed by a string, for the implementation to
 * render. No method returns a value except isRouteVisible, so every other call is a one-way
 * command into the view.
 */
package com.didi.common.navigation.callback.navi;

import android.graphics.drawable.Drawable;

import com.didi.common.map.model.LatLng;
import com.didi.common.navigation.data.NavArrivedEventBackInfo;
import com.didi.common.navigation.data.NavEventInfo;
import com.didi.common.navigation.data.NavRouteDetail;
import com.didi.common.navigation.data.NavRouteInfo;
import com.didi.common.navigation.data.NavSpeedInfo;
import com.didi.common.navigation.data.NavigationTrafficResult;

import java.util.List;

public interface NavViewCallback {
    void hideCompass();

    void setCompassLabel(String label);

    void setCompassVisible(boolean visible);

    void setCompassMode(int mode);

    void showCompass();

    void setMapLabel(String label);

    void setMapVisible(boolean visible);

    void setMapVisibility(boolean visible, boolean fromUser);

    void setMapMode(int mode);

    boolean isRouteVisible();

    void clearRoute();

    void hideTraffic();

    void setTrafficVisible(boolean visible);

    void resetView();

    void startGuidance();

    void stopGuidance();

    void setGuidanceLabel(String label);

    void setGuidanceEnabled(boolean enabled);

    void setGuidanceMode(int mode);

    void pauseGuidance();

    void showZoomControls();

    void setZoomControlsVisible(boolean visible);

    void hideRouteLine();

    void showRouteLine();

    void showTrafficLights();

    void setTrafficLightsVisible(boolean visible);

    void clearTraffic();

    void showDestination();

    void setDestinationLabel(String label);

    void setDestinationVisible(boolean visible);

    void setDestinationMode(int mode);

    void hideOverlay();

    void setOverlayVisible(boolean visible);

    void resetOverlay();

    void showArrival(NavArrivedEventBackInfo arrived);

    void showSpeed(NavSpeedInfo navSpeedInfo);

    void showTrafficResult(NavigationTrafficResult result);

    void showMessage(String msg);

    /**
     * Icons are identified by a string tag; the sized variant adds only an int size, with no unit
     * declared here.
     */
    void showIcon(String tag, Drawable icon);

    void showIconWithSize(String tag, Drawable icon, int size);

    void showPolyline(String tag, List<LatLng> points);

    void showArrivalWithTitle(String title, NavArrivedEventBackInfo arrived);

    void showRouteWithTitle(String title, NavRouteDetail route);

    void setNavigationEnabled(boolean enabled);

    /**
     * The two flags are positional and unnamed, so a caller and the implementation must agree on
     * their order; the variant below adds an int mode.
     */
    void setNavigationFlags(boolean flag1, boolean flag2);

    void setNavigationFlagsWithMode(boolean flag1, boolean flag2, int mode);

    void setOverlayMode(int mode);

    /**
     * The overlay setters select what they change by a raw int field, and the scale and timing
     * setters also by an int index, with no constants declared for either.
     */
    void setOverlayText(int field, String text);

    void setOverlayScale(int field, int index, float scale);

    void setOverlayTiming(int field, int index, long delay);

    void setOverlayIds(int mode, long[] ids);

    void showRouteInfo(NavRouteInfo info);

    void showEvent(NavEventInfo event);

    void onSetDistanceToNextEvent(int distance);

    /**
     * Event ids arrive here as a List of boxed Long values, unlike setOverlayIds, which takes a
     * primitive long array.
     */
    void onSetTrafficEvent(List<Long> eventIds);
}
