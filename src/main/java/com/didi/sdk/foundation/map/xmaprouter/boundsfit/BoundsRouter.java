package com.didi.sdk.foundation.map.xmaprouter.boundsfit;

import android.content.Context;

import com.didi.map.outer.map.CameraUpdate;
import com.didi.map.outer.map.CameraUpdateFactory;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.nav.sdk.driver.utils.CoordinateUtils;

import java.util.List;

/**
 * 用来给一个点集合, 自动计算缩放地图的父路由,
 * {@link #fitBounds(List, DidiMap)}
 * 对外提供是否接受一条路由能力 {@link #accepts(LatLng, DidiMap)}
 */
public class BoundsRouter {

    protected MapProvider mapProvider;
    protected Context context;

    public BoundsRouter(Context context, MapProvider mapProvider) {
        this.context = context;
        this.mapProvider = mapProvider;
    }

    /**
     * Null or invalid coordinates are skipped; a null list or map, or a list with no valid point,
     * leaves the camera unchanged.
     */
    protected void fitBounds(List<LatLng> destinations, DidiMap map) {
        if (destinations == null || map == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int included = 0;
        for (LatLng d : destinations) {
            if (d != null) {
                if (!CoordinateUtils.isInvalidCoordinate(d.latitude) && !CoordinateUtils.isInvalidCoordinate(d.longitude)) {
                    builder.include(d);
                    included++;
                }
            }
        }
        if (included == 0) {
            return;
        }
        // Fits all included points with 100 px padding on left, right, top and bottom.
        CameraUpdate boundsUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 100, 100, 100, 100);
        if (map != null) {
            map.moveCamera(boundsUpdate);
        }
    }

    /**
     * 希望子类实现
     *
     * @param destinations 目标点
     * @param map          当前的地图
     * @return true 处理, false 不接受
     */
    public boolean accepts(LatLng destinations, DidiMap map) {
        return false;
    }

    public interface MapProvider {
        DidiMap getMap();
    }
}
