/*
 * UI-settings implementation with no map controls to drive: every enable flag, position, margin,
 * padding and layout-params call is discarded, and every is-enabled query returns false regardless
 * of earlier calls. Because no state is kept, the order in which settings are applied has no
 * effect. Most methods declare MapNotExistApiException, but no body throws it.
 */
package com.didi.common.map.adapter.emptymapadapter;

import android.widget.RelativeLayout;

import com.didi.common.map.model.throwable.MapNotExistApiException;
import com.didi.common.map.internal.UiSettings;

public class EmptyUiSettings implements UiSettings {
    /**
     * The argument is ignored, so every instance behaves the same.
     */
    public EmptyUiSettings(final String empty) {

    }

    @Override
    public void setZoomControlsPosition(int i) {

    }

    @Override
    public void setZoomGesturesEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public boolean isZoomGesturesEnabled() throws MapNotExistApiException {
        // False even right after setZoomGesturesEnabled(true), since that setter keeps no flag.
        return false;
    }

    @Override
    public void setLogoPosition(int i) throws MapNotExistApiException {

    }

    /**
     * All five int arguments are discarded unchecked, so negative margins raise no error.
     */
    @Override
    public void setLogoMargin(int i, int i1, int i2, int i3, int i4) throws MapNotExistApiException {

    }

    @Override
    public void setCompassEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public boolean isCompassEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setZoomControlsEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public void setRotateGesturesEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public void setCompassPosition(int i) {

    }

    @Override
    public void setScrollGesturesEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public boolean isScrollGesturesEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setTiltGesturesEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public void setScaleControlsPosition(int i) {

    }

    @Override
    public void setScaleControlsEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public void setOverlookingGesturesEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public void setIndoorLevelPosition(int i) {

    }

    @Override
    public void setIndoorLevelEnabled(boolean b) throws MapNotExistApiException {

    }

    /**
     * Stays false after setIndoorLevelEnabled(true), which stores nothing.
     */
    @Override
    public boolean isIndoorLevelEnabled() {
        return false;
    }

    @Override
    public void setFloorPickerPosition(int i) {

    }

    @Override
    public void setFloorPickerEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public boolean isFloorPickerEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setIndoorSwitchPosition(int i) {

    }

    @Override
    public void setIndoorSwitchEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public void setMapType(int i) throws MapNotExistApiException {

    }

    @Override
    public void setCompassMargin(int i, int i1) throws MapNotExistApiException {

    }

    @Override
    public void setMapPadding(int i, int i1, int i2, int i3, int i4) throws MapNotExistApiException {

    }

    /**
     * The layout params are not applied to any view, so no zoom control is ever moved.
     */
    @Override
    public void setZoomControlsLayoutParams(RelativeLayout.LayoutParams layoutParams) {

    }

    @Override
    public void setLocationEnabled(boolean b) throws MapNotExistApiException {

    }

    @Override
    public boolean isLocationEnabled() throws MapNotExistApiException {
        // Location display is never reported as on, even after setLocationEnabled(true).
        return false;
    }
}
