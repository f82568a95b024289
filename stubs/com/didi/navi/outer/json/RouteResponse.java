// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): a route answer of the route server.
package com.didi.navi.outer.json;

public class RouteResponse {
}
