// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): the state of a route request.
package com.didi.navi.outer.navigation.route;

public class RouteStatus {
}
