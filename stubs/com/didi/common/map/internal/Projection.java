// Stand-in for the common-map SDK (a map renderer is not rebuilt): the contract a map vendor's screen projection fulfils.
package com.didi.common.map.internal;

import android.graphics.PointF;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.ProjectionBounds;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface Projection {
    PointF toScreenLocation(LatLng latLng) throws MapNotExistApiException;
    LatLng fromScreenLocation(PointF pointF) throws MapNotExistApiException;
    ProjectionBounds getVisibleBounds() throws MapNotExistApiException;
    double getMetersPerPixel(double v) throws MapNotExistApiException;
}
