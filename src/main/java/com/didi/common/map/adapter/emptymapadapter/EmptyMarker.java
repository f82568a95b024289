/*
 * Marker overlay with no backing marker: the setters for position, icon, rotation, alpha, options
 * and visibility and the remove call all do nothing, and getters return 0, false, null or an empty
 * id no matter what was set before.
 */
package com.didi.common.map.adapter.emptymapadapter;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;
import com.didi.common.map.internal.MarkerOverlay;

public class EmptyMarker implements MarkerOverlay {

    public EmptyMarker(final String empty) {

    }

    @Override
    public int getZIndex() throws MapNotExistApiException {
        // Fixed at 0; setZIndex does not record its argument, so sorting markers by z-index treats
        // all of these as equal.
        return 0;
    }

    @Override
    public void setZIndex(int i) throws MapNotExistApiException {

    }

    @Override
    public void remove() throws MapNotExistApiException {

    }

    @Override
    public void setAnimationDuration(int i) throws MapNotExistApiException {

    }

    @Override
    public boolean isVisible() throws MapNotExistApiException {
        return false;
    }

    @Override
    public Object getTag() {
        // No tag is stored, so null is the only possible result.
        return null;
    }

    @Override
    public boolean isInfoWindowShown() throws MapNotExistApiException {
        return false;
    }

    @Override
    public String getId() throws MapNotExistApiException {
        // An empty string rather than null, unlike the polyline placeholder in this package, whose
        // getId gives null.
        return "";
    }

    @Override
    public void setRotation(double v) throws MapNotExistApiException {

    }

    @Override
    public void setAlpha(float v) throws MapNotExistApiException {

    }

    @Override
    public void setIconRes(int i) throws MapNotExistApiException {

    }

    @Override
    public void setPosition(LatLng latLng) throws MapNotExistApiException {

    }

    @Override
    public void setOptions(MarkerOptions markerOptions) throws MapNotExistApiException {

    }

    @Override
    public void setVisible(boolean b) throws MapNotExistApiException {

    }
}
