/*
 * Stands in for a map controller with no map behind it: every setter, camera move and animation
 * call returns at once with no effect, and every getter returns a fixed default (0, false, null or
 * an empty string). No state is kept, so call order never matters and repeated calls give
 * identical results. Most methods declare MapNotExistApiException, but none of these bodies throws
 * it.
 */
package com.didi.common.map.adapter.emptymapadapter;

import android.graphics.Bitmap;

import com.didi.common.map.Map;
import com.didi.common.map.model.GeoPoint;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapPadding;
import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.animation.AnimationListener;
import com.didi.common.map.model.throwable.MapNotExistApiException;
import com.didi.common.map.internal.MapController;

import java.util.List;

public class EmptyMapController implements MapController {
    /**
     * The string argument is ignored and instances hold no fields, so any two are interchangeable.
     */
    public EmptyMapController(final String empty) {

    }

    @Override
    public int getMapType() throws MapNotExistApiException {
        // Always 0 whatever setMapType received earlier, since setMapType stores nothing.
        return 0;
    }

    @Override
    public void setMapType(int i) throws MapNotExistApiException {

    }

    @Override
    public void clear() throws MapNotExistApiException {

    }

    @Override
    public void setZoomLevel(float v) throws MapNotExistApiException {

    }

    @Override
    public void setTrafficStyle(int i) throws MapNotExistApiException {

    }

    @Override
    public void setTrafficEnabled(boolean b) {

    }

    @Override
    public void setMaxZoomLevel(int i) throws MapNotExistApiException {

    }

    @Override
    public boolean isTrafficEnabled() throws MapNotExistApiException {
        // Stays false even after setTrafficEnabled(true), because the setter keeps no flag.
        return false;
    }

    @Override
    public Object getMapObject() {
        // Returns null rather than a native map object, so callers that unwrap it must check for
        // null.
        return null;
    }

    @Override
    public void setMinZoomLevel(int i) throws MapNotExistApiException {

    }

    @Override
    public boolean isBuildingsEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public GeoPoint getCenter() {
        // Null, not a point at the origin, so no center can be read even after a camera move.
        return null;
    }

    @Override
    public String getMapId() throws MapNotExistApiException {
        // An empty string rather than null, so string comparisons on the id need no null guard.
        return "";
    }

    @Override
    public void setHeading(double v) throws MapNotExistApiException {

    }

    @Override
    public void setTilt(float v) throws MapNotExistApiException {

    }

    @Override
    public void setAnimationDuration(int i) throws MapNotExistApiException {

    }

    @Override
    public void moveCamera(int i, LatLng latLng) {

    }

    @Override
    public void moveCamera(int i, LatLng latLng, int i1, int i2) {

    }

    @Override
    public void setMapSnapshot(Bitmap bitmap) throws MapNotExistApiException {

    }

    /**
     * Neither the camera position nor the listener is used, and the listener is never invoked.
     */
    @Override
    public void animateCamera(Map.OnMapClickListener onMapClickListener, CameraPosition cameraPosition) throws MapNotExistApiException {

    }

    @Override
    public void animate(Animation animation) throws MapNotExistApiException {

    }

    @Override
    public void animate(AnimationListener animationListener) throws MapNotExistApiException {

    }

    @Override
    public void setPadding(MapPadding mapPadding) throws MapNotExistApiException {

    }

    @Override
    public void zoomToSpan(List<LatLng> list) throws MapNotExistApiException {

    }

    @Override
    public void setBuildingsEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public void setPadding(MapPadding.Inset[] inset) throws MapNotExistApiException {

    }
}
