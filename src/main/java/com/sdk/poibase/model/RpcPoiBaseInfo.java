/*
 * Carries a POI's identity, names, position, city, country and display hints in public mutable
 * fields. toString prints only poi_id, displayname, address, the point, city_id, srctag and
 * coordinate_type.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * The base fields of a POI.
 */
public class RpcPoiBaseInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    public String poi_id;
    public String displayname;
    public String fullname;
    public String address;
    public String addressAll;
    /**
     * RpcPoi.isValid reads these, treating (0, 0) or an out-of-range value as no usable point.
     */
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public int countryId;
    public String countryCode;
    public String srctag;
    public String coordinate_type;
    public String searchId;
    public int walkDistance;
    public int walkTime;
    public int confirmPop;
    public String confirmPopReason;
    public int textType;
    public int countDownTime;

    @Override
    public String toString() {
        return "RpcPoiBaseInfo{poi_id='" + poi_id + "', displayname='" + displayname + "', address='" + address
                + "', lat=" + lat + ", lng=" + lng + ", city_id=" + city_id + ", srctag='" + srctag
                + "', coordinate_type='" + coordinate_type + "'}";
    }
}
