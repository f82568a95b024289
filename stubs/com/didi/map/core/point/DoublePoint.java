// Stand-in for the map SDK (a renderer is not rebuilt): a point in screen coordinates.
package com.didi.map.core.point;

public class DoublePoint {
}
