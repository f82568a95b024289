/*
 * Implements the map-view interface as an inert placeholder: configuration, listener registration,
 * overlay creation and animation calls all return without effect, and queries report a view that
 * is not loaded, not visible, not animating and without geometry. Nothing is stored, so values
 * passed to setters are never read back; for example setVisible(true) followed by isVisible()
 * still gives false. Getters that return objects give null, except getPoints, which hands back a
 * new empty list, and getMapId, which gives an empty string. The declared MapNotExistApiException
 * is never thrown by these bodies.
 */
package com.didi.common.map.adapter.emptymapadapter;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.animation.AnimationListener;
import com.didi.common.map.model.MapCircleOptions;
import com.didi.common.map.model.InfoWindow;
import com.didi.common.map.model.MapItemOptions;
import com.didi.common.map.model.MapOverlayOptions;
import com.didi.common.map.model.MapPolygonOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;
import com.didi.common.map.internal.MapView2;

import java.util.ArrayList;
import java.util.List;

public class EmptyMapView implements MapView2 {
    /**
     * Both constructors discard their arguments; the string-id and int-id forms differ only in
     * signature, so callers holding either id type get the same inert view.
     */
    public EmptyMapView(final String empty, final String id, final String vendorId) {

    }

    public EmptyMapView(final String empty, final int id, String vendorId) {

    }

    @Override
    public List<LatLng> getPoints() throws MapNotExistApiException {
        // A fresh ArrayList on each call, so a caller that adds to the returned list changes
        // nothing seen by the next call, and iterating it never yields a point.
        return new ArrayList<>();
    }

    @Override
    public int getLayerType() throws MapNotExistApiException {
        // Fixed at 0, because setLayerType keeps no value to return.
        return 0;
    }

    @Override
    public void setLayerType(int i) throws MapNotExistApiException {

    }

    @Override
    public void setMapStyle(String s) throws MapNotExistApiException {

    }

    @Override
    public void setInteractive(boolean interactive) throws MapNotExistApiException {

    }

    @Override
    public Map.OnPolygonClickListener getPolygonClickListener(MapItemOptions mapItemOptions) throws MapNotExistApiException {
        // No listener is kept by setOnPolygonClickListener, so this is null for every options
        // object, including one just registered.
        return null;
    }

    @Override
    public void clearAll() throws MapNotExistApiException {

    }

    @Override
    public void setMinZoom(float v) throws MapNotExistApiException {

    }

    @Override
    public void setZoomRange(float v, float v1) throws MapNotExistApiException {

    }

    @Override
    public void setLogoVisibility(int i) throws MapNotExistApiException {

    }

    @Override
    public void setScreenCenter(PointF pointF) {

    }

    @Override
    public void setMapTitle(String s) throws MapNotExistApiException {

    }

    @Override
    public void setLocationVisible(boolean b) throws MapNotExistApiException {

    }

    @Override
    public Rect getRect() throws MapNotExistApiException {
        // Null rather than an empty Rect; callers measuring the view must guard before reading its
        // bounds.
        return null;
    }

    @Override
    public InfoWindow getInfoWindow() throws MapNotExistApiException {
        return null;
    }

    @Override
    public boolean isAnimating() throws MapNotExistApiException {
        // Since animate does nothing, no animation is ever in progress.
        return false;
    }

    @Override
    public Rect getViewRect() throws MapNotExistApiException {
        return null;
    }

    @Override
    public void setVisible(boolean visible) throws MapNotExistApiException {

    }

    @Override
    public boolean isVisible() throws MapNotExistApiException {
        return false;
    }

    @Override
    public boolean isLoaded() throws MapNotExistApiException {
        // Loading never happens, so code that waits for a loaded state before proceeding will not
        // see this turn true.
        return false;
    }

    @Override
    public void setDebugEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public boolean isDebugEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void recycle() throws MapNotExistApiException {

    }

    @Override
    public Object getView() {
        // There is no Android view to attach; null is returned, so layout code adding it to a
        // parent must check first.
        return null;
    }

    @Override
    public void setFocusable(boolean isFocusable) throws MapNotExistApiException {

    }

    @Override
    public PointF getScreenCenter() throws MapNotExistApiException {
        // Null even after setScreenCenter, which is a no-op.
        return null;
    }

    @Override
    public void setLiteMode(boolean isLiteMode) throws MapNotExistApiException {

    }

    @Override
    public boolean isLiteMode() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setIndoorEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public boolean isIndoorEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public Map.OnInfoWindowClickListener getInfoWindowClickListener(MapItemOptions mapItemOptions) throws MapNotExistApiException {
        return null;
    }

    @Override
    public InfoWindow getInfoWindow(Map.InfoWindowAdapter.Position position) throws MapNotExistApiException {
        // Null for every position value, matching the no-argument getInfoWindow.
        return null;
    }

    @Override
    public String getMapId() throws MapNotExistApiException {
        return "";
    }

    @Override
    public void setZoom(float zoom) throws MapNotExistApiException {

    }

    @Override
    public void setScaleFactors(float v, float v1) throws MapNotExistApiException {

    }

    @Override
    public void setLevel(int i) throws MapNotExistApiException {

    }

    @Override
    public void setViewport(int i, int i1) throws MapNotExistApiException {

    }

    @Override
    public void setLogo(Context context, BitmapDescriptor bitmapDescriptor) throws MapNotExistApiException {

    }

    @Override
    public void setScreenOffset(PointF pointF) throws MapNotExistApiException {

    }

    @Override
    public void setInfoWindowAdapter(Map.InfoWindowAdapter infoWindowAdapter, MapItemOptions mapItemOptions) throws MapNotExistApiException {

    }

    /**
     * The listener is dropped, so no info-window click is ever delivered to it.
     */
    @Override
    public void setOnInfoWindowClickListener(Map.OnInfoWindowClickListener onInfoWindowClickListener, MapItemOptions mapItemOptions) throws MapNotExistApiException {

    }

    @Override
    public void setOnMarkerDragListener(Map.OnMarkerDragListener onMarkerDragListener, MapItemOptions mapItemOptions) throws MapNotExistApiException {

    }

    @Override
    public void setOnPolygonClickListener(Map.OnPolygonClickListener onPolygonClickListener, MapItemOptions mapItemOptions) throws MapNotExistApiException {

    }

    @Override
    public void setOnCameraChangeListener(Map.OnCameraChangeListener onCameraChangeListener, MapItemOptions mapItemOptions) throws MapNotExistApiException {

    }

    @Override
    public void setCenter(LatLng latLng) throws MapNotExistApiException {

    }

    @Override
    public void animate(Animation animation) throws MapNotExistApiException {

    }

    @Override
    public void animate(AnimationListener animationListener) throws MapNotExistApiException {

    }

    /**
     * Neither the options nor the bitmap is read, and nothing is drawn.
     */
    @Override
    public void addOverlay(MapOverlayOptions mapOverlayOptions, BitmapDescriptor bitmapDescriptor) {

    }

    @Override
    public void addCircle(MapCircleOptions mapCircleOptions) throws MapNotExistApiException {

    }

    @Override
    public void addPolygon(MapPolygonOptions mapPolygonOptions) throws MapNotExistApiException {

    }

    @Override
    public void setName(String name) throws MapNotExistApiException {

    }

    @Override
    public void setCacheEnabled(boolean b) throws MapNotExistApiException {

    }
}
