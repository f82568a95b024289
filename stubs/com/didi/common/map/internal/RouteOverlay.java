// Stand-in for the common-map SDK (a map renderer is not rebuilt): the contract a map vendor's route overlay fulfils.
package com.didi.common.map.internal;

import com.didi.common.map.model.RouteSegment;
import java.util.List;

public interface RouteOverlay {
    void remove();
    String getId();
    void setSegments(List<RouteSegment> list);
}
