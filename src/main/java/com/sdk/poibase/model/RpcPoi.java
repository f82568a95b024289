/*
 * Pairs a POI's base info with its extend info in one serializable model. isValid checks only the
 * base info's point, and toString prints the base info and the search id.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * A POI as the POI server returns it: its base info (name, address, point) and extra display info.
 */
public class RpcPoi implements Serializable {

    private static final long serialVersionUID = 1L;

    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    /**
     * A POI is usable when it has base info with a real point: inside ±90/±180 and not (0,0).
     */
    public boolean isValid() {
        if (base_info == null) {
            return false;
        }
        double lat = base_info.lat;
        double lng = base_info.lng;
        // For example, (0, 0) fails, (0, 116.4) passes, and (91, 10) fails the latitude range. NaN
        // fails the range comparisons, so it is rejected.
        return (lat != 0 || lng != 0) && lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180;
    }

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + ", searchId='" + searchId + "'}";
    }
}
