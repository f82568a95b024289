/*
 * Polyline overlay with no line behind it: points, color, width, level, tile options and
 * visibility are accepted and dropped, remove does nothing, and queries answer as if the line were
 * hidden, not geodesic and at z-index 0.
 */
package com.didi.common.map.adapter.emptymapadapter;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.TileOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;
import com.didi.common.map.internal.PolylineOverlay;

import java.util.List;

public class EmptyPolyline implements PolylineOverlay {
    /**
     * The id argument is not kept, which is why getId cannot return it.
     */
    public EmptyPolyline(final String id) {

    }

    @Override
    public int getZIndex() throws MapNotExistApiException {
        return 0;
    }

    @Override
    public void setZIndex(int i) throws MapNotExistApiException {

    }

    @Override
    public void remove() throws MapNotExistApiException {

    }

    @Override
    public void setColor(int i) throws MapNotExistApiException {

    }

    @Override
    public boolean isVisible() throws MapNotExistApiException {
        return false;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public void setWidth(int width) throws MapNotExistApiException {

    }

    @Override
    public boolean isGeodesic() throws MapNotExistApiException {
        return false;
    }

    @Override
    public String getId() throws MapNotExistApiException {
        // Returns null, not the empty string used by EmptyMarker and EmptyRouteOverlay, so code
        // handling ids from mixed overlays must allow both.
        return null;
    }

    @Override
    public void setLevel(int i) throws MapNotExistApiException {

    }

    @Override
    public void setTileOptions(TileOptions tileOptions) throws MapNotExistApiException {

    }

    /**
     * The list is neither copied nor held, so later changes the caller makes to it have no effect
     * here.
     */
    @Override
    public void setPoints(List<LatLng> list) throws MapNotExistApiException {

    }

    @Override
    public void setVisible(boolean b) throws MapNotExistApiException {

    }
}
