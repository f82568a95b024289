// Stand-in for the common-map SDK (a map renderer is not rebuilt): the contract a map vendor's UI settings fulfil.
package com.didi.common.map.internal;

import android.widget.RelativeLayout;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface UiSettings {
    void setZoomControlsPosition(int i);
    void setZoomGesturesEnabled(boolean b) throws MapNotExistApiException;
    boolean isZoomGesturesEnabled() throws MapNotExistApiException;
    void setLogoPosition(int i) throws MapNotExistApiException;
    void setLogoMargin(int i, int i1, int i2, int i3, int i4) throws MapNotExistApiException;
    void setCompassEnabled(boolean b) throws MapNotExistApiException;
    boolean isCompassEnabled() throws MapNotExistApiException;
    void setZoomControlsEnabled(boolean b) throws MapNotExistApiException;
    void setRotateGesturesEnabled(boolean b) throws MapNotExistApiException;
    void setCompassPosition(int i);
    void setScrollGesturesEnabled(boolean b) throws MapNotExistApiException;
    boolean isScrollGesturesEnabled() throws MapNotExistApiException;
    void setTiltGesturesEnabled(boolean b) throws MapNotExistApiException;
    void setScaleControlsPosition(int i);
    void setScaleControlsEnabled(boolean b) throws MapNotExistApiException;
    void setOverlookingGesturesEnabled(boolean b) throws MapNotExistApiException;
    void setIndoorLevelPosition(int i);
    void setIndoorLevelEnabled(boolean b) throws MapNotExistApiException;
    boolean isIndoorLevelEnabled();
    void setFloorPickerPosition(int i);
    void setFloorPickerEnabled(boolean b) throws MapNotExistApiException;
    boolean isFloorPickerEnabled() throws MapNotExistApiException;
    void setIndoorSwitchPosition(int i);
    void setIndoorSwitchEnabled(boolean b) throws MapNotExistApiException;
    void setMapType(int i) throws MapNotExistApiException;
    void setCompassMargin(int i, int i1) throws MapNotExistApiException;
    void setMapPadding(int i, int i1, int i2, int i3, int i4) throws MapNotExistApiException;
    void setZoomControlsLayoutParams(RelativeLayout.LayoutParams layoutParams);
    void setLocationEnabled(boolean b) throws MapNotExistApiException;
    boolean isLocationEnabled() throws MapNotExistApiException;
}
