// Stand-in for the common-map SDK (a map renderer is not rebuilt): options of a polygon drawn on the map.
package com.didi.common.map.model;

public class MapPolygonOptions {
}
