// Stand-in for the common-map SDK (a map renderer is not rebuilt): one segment of a route overlay.
package com.didi.common.map.model;

public class RouteSegment {
}
