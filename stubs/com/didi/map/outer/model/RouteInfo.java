// Stand-in for the map SDK (a renderer is not rebuilt): an element drawn on the map.
package com.didi.map.outer.model;

public class RouteInfo {
}
