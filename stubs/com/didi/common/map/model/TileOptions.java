// Stand-in for the common-map SDK (a map renderer is not rebuilt): tile options of a polyline.
package com.didi.common.map.model;

public class TileOptions {
}
