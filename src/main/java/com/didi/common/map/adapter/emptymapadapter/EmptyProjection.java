/*
 * Maps every coordinate to the origin in both directions: any LatLng projects to screen point (0,
 * 0) and any screen point unprojects to LatLng (0.0, 0.0), with no map state consulted.
 */
package com.didi.common.map.adapter.emptymapadapter;

import android.content.Context;
import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.ProjectionBounds;
import com.didi.common.map.model.throwable.MapNotExistApiException;
import com.didi.common.map.internal.Projection;

public class EmptyProjection implements Projection {
    public EmptyProjection(final String empty) {

    }

    public EmptyProjection(final String empty, Context context) {

    }

    @Override
    public PointF toScreenLocation(LatLng latLng) throws MapNotExistApiException {
        return new PointF(0f, 0f);
    }

    @Override
    public LatLng fromScreenLocation(PointF pointF) throws MapNotExistApiException {
        return new LatLng(0.0, 0.0);
    }

    @Override
    public ProjectionBounds getVisibleBounds() throws MapNotExistApiException {
        // All four corners are the same origin point, so the visible region collapses to a single
        // point at (0.0, 0.0).
        return new ProjectionBounds(new LatLng(0.0, 0.0), new LatLng(0.0, 0.0), new LatLng(0.0, 0.0),
                new LatLng(0.0, 0.0));
    }

    @Override
    public double getMetersPerPixel(double v) throws MapNotExistApiException {
        // Zero for any argument; dividing a positive distance by it gives Infinity under Java
        // double arithmetic.
        return 0.0;
    }
}
