// Stand-in for the common-map SDK (a map renderer is not rebuilt): the contract a map vendor's polyline fulfils.
package com.didi.common.map.internal;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.TileOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;
import java.util.List;

public interface PolylineOverlay {
    int getZIndex() throws MapNotExistApiException;
    void setZIndex(int i) throws MapNotExistApiException;
    void remove() throws MapNotExistApiException;
    void setColor(int i) throws MapNotExistApiException;
    boolean isVisible() throws MapNotExistApiException;
    Object getTag();
    void setWidth(int width) throws MapNotExistApiException;
    boolean isGeodesic() throws MapNotExistApiException;
    String getId() throws MapNotExistApiException;
    void setLevel(int i) throws MapNotExistApiException;
    void setTileOptions(TileOptions tileOptions) throws MapNotExistApiException;
    void setPoints(List<LatLng> list) throws MapNotExistApiException;
    void setVisible(boolean b) throws MapNotExistApiException;
}
