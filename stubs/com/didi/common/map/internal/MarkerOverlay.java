// Stand-in for the common-map SDK (a map renderer is not rebuilt): the contract a map vendor's marker fulfils.
package com.didi.common.map.internal;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MarkerOverlay {
    int getZIndex() throws MapNotExistApiException;
    void setZIndex(int i) throws MapNotExistApiException;
    void remove() throws MapNotExistApiException;
    void setAnimationDuration(int i) throws MapNotExistApiException;
    boolean isVisible() throws MapNotExistApiException;
    Object getTag();
    boolean isInfoWindowShown() throws MapNotExistApiException;
    String getId() throws MapNotExistApiException;
    void setRotation(double v) throws MapNotExistApiException;
    void setAlpha(float v) throws MapNotExistApiException;
    void setIconRes(int i) throws MapNotExistApiException;
    void setPosition(LatLng latLng) throws MapNotExistApiException;
    void setOptions(MarkerOptions markerOptions) throws MapNotExistApiException;
    void setVisible(boolean b) throws MapNotExistApiException;
}
