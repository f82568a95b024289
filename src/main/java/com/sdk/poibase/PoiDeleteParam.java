/*
 * Builds the request for deleting a saved place. The common map is extended with the place's id,
 * name, address, coordinates, place type and source tag. passengerId also serves as a fallback for
 * user_id when userId is blank.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class PoiDeleteParam extends CommonParam {

    /**
     * 乘客id
     */
    public String passengerId;

    /**
     * 城市id
     */
    public int cityId;

    /**
     * 标准地址名
     */
    public String displayName;

    /**
     * 地址
     */
    public String address;

    /**
     * 纬度
     */
    public double lat;

    /**
     * 经度
     */
    public double lng;

    /**
     * 地点类型
     */
    public int placeType;

    /**
     * 地址源
     */
    public String srcTag;

    /**
     * poiid
     */
    public String poiId;

    /**
     * Keys here are written after the common ones, so each replaces any common value with the same
     * name.
     */
    public Map<String, Object> buildDeleteParams(Context context) {
        Map<String, Object> map = buildCommonParams(context);
        map.put("api_version", "1.0.1");
        map.put("passenger_id", passengerId);
        map.put("city_id", cityId);
        // Example: userId "" and passengerId "p1" give user_id "p1". With both blank the key stays
        // absent, since the common map also skips a blank userId.
        if (!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId);
        } else if (!TextUtils.isEmpty(passengerId)) {
            map.put("user_id", passengerId);
        }
        map.put("displayname", displayName);
        map.put("address", address);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("poiid", poiId);
        map.put("place_type", placeType);
        map.put("srctag", srcTag);
        return map;
    }

    @Override
    public String toString() {
        return "PoiDeleteParam{" +
                "passengerId='" + passengerId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", placeType=" + placeType +
                ", srcTag=" + srcTag +
                ", poiId='" + poiId + '\'' +
                '}';
    }
}
