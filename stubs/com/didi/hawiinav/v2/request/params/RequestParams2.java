// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): the parameters of one route request, sent to the route server as JSON.
package com.didi.hawiinav.v2.request.params;

import com.didi.map.outer.model.LatLng;

public class RequestParams2 {
    public LatLng origin;
    public LatLng destination;
    public String routeId = "";
}
