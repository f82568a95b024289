// Stand-in for the common-map SDK (a map renderer is not rebuilt): options of an image overlay drawn on the map.
package com.didi.common.map.model;

public class MapOverlayOptions {
}
