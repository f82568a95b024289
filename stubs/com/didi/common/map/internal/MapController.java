// Stand-in for the common-map SDK (a map renderer is not rebuilt): the contract a map vendor's camera/layer controller fulfils.
package com.didi.common.map.internal;

import android.graphics.Bitmap;
import com.didi.common.map.Map;
import com.didi.common.map.model.GeoPoint;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapPadding;
import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.animation.AnimationListener;
import com.didi.common.map.model.throwable.MapNotExistApiException;
import java.util.List;

public interface MapController {
    int getMapType() throws MapNotExistApiException;
    void setMapType(int i) throws MapNotExistApiException;
    void clear() throws MapNotExistApiException;
    void setZoomLevel(float v) throws MapNotExistApiException;
    void setTrafficStyle(int i) throws MapNotExistApiException;
    void setTrafficEnabled(boolean b);
    void setMaxZoomLevel(int i) throws MapNotExistApiException;
    boolean isTrafficEnabled() throws MapNotExistApiException;
    Object getMapObject();
    void setMinZoomLevel(int i) throws MapNotExistApiException;
    boolean isBuildingsEnabled() throws MapNotExistApiException;
    GeoPoint getCenter();
    String getMapId() throws MapNotExistApiException;
    void setHeading(double v) throws MapNotExistApiException;
    void setTilt(float v) throws MapNotExistApiException;
    void setAnimationDuration(int i) throws MapNotExistApiException;
    void moveCamera(int i, LatLng latLng);
    void moveCamera(int i, LatLng latLng, int i1, int i2);
    void setMapSnapshot(Bitmap bitmap) throws MapNotExistApiException;
    void animateCamera(Map.OnMapClickListener onMapClickListener, CameraPosition cameraPosition) throws MapNotExistApiException;
    void animate(Animation animation) throws MapNotExistApiException;
    void animate(AnimationListener animationListener) throws MapNotExistApiException;
    void setPadding(MapPadding mapPadding) throws MapNotExistApiException;
    void zoomToSpan(List<LatLng> list) throws MapNotExistApiException;
    void setBuildingsEnabled(boolean b) throws MapNotExistApiException;
    void setPadding(MapPadding.Inset[] inset) throws MapNotExistApiException;
}
