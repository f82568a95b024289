/*
 * Loads the route segments for a given path.
 */
package com.didi.map.route;

import java.util.List;

public interface RouteSectionLoader {
    List<RouteSegment> loadSections(String path);
}
