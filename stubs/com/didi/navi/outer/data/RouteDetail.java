// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): the details of one route.
package com.didi.navi.outer.data;

public class RouteDetail {
}
