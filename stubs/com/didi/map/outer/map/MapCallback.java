// Stand-in for the map SDK (a renderer is not rebuilt): hears map events.
package com.didi.map.outer.map;

public interface MapCallback {
}
