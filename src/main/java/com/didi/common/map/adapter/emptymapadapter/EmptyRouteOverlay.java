/*
 * Route overlay that keeps nothing: both constructor arguments and any segments passed to
 * setSegments are ignored, remove does nothing, and getId reports an empty string.
 */
package com.didi.common.map.adapter.emptymapadapter;

import com.didi.common.map.model.RouteSegment;
import com.didi.common.map.internal.RouteOverlay;

import java.util.List;

public class EmptyRouteOverlay implements RouteOverlay {

    public EmptyRouteOverlay(final String empty, final String id) {

    }
    
    @Override
    public void remove() {

    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public void setSegments(List<RouteSegment> list) {

    }
}
