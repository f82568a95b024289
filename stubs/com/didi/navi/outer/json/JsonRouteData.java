// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): route data as the route server sends it.
package com.didi.navi.outer.json;

public class JsonRouteData {
}
