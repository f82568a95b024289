// Stand-in for the map SDK (a renderer is not rebuilt): an avoided intersection of a route.
package com.didi.map.base.bubble.outroute;

public class NavRouteAvoidInterInfo {
}
