// Stand-in for the map SDK (a renderer is not rebuilt): a named section of a route.
package com.didi.map.base;

public class RouteSectionWithName {
}
