// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): a route model the engine fills.
package com.didi.hawiinav.core.model.car;

public class RouteSection {
}
