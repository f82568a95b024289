// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): a driver's route parameters.
package com.didi.navi.outer.json;

public class DriverRouteParamReq {
    public static class RouteParam {
    }
}
