// Stand-in for the common-map SDK (a map renderer is not rebuilt): an image handed to the map.
package com.didi.common.map.model;

public class BitmapDescriptor {
}
