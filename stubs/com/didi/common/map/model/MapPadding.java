// Stand-in for the common-map SDK (a map renderer is not rebuilt): padding of the map's visible area.
package com.didi.common.map.model;

public class MapPadding {
    public static class Inset {
    }
}
