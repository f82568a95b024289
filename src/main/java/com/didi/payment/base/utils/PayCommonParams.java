/*
 * Builds request parameter maps. getUserInfo copies the user store's params and adds the
 * location's city_id, and getCommonParams extends a copy of that with latitude and longitude.
 * Every call reads the current values afresh.
 */
package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.LocationInfo;
import com.didi.sdk.business.api.UserStore;

import java.util.HashMap;
import java.util.Map;

/**
 * The user and place every wallet request and pay event carries, read from the signed-in session
 * and the last location.
 */
public class PayCommonParams {

    /** A new map on each call: token, uid, city_id, lat and lng. */
    public static HashMap<String, Object> getCommonParams(Context context) {
        // The map returned by getUserInfo is copied before lat and lng are added, and any earlier
        // keys with those names are overwritten.
        HashMap<String, Object> params = new HashMap<>(getUserInfo(context));
        params.put("lat", LocationInfo.getInstance().getLat());
        params.put("lng", LocationInfo.getInstance().getLng());
        return params;
    }

    /** token, uid and city_id; a value is null when there is none. */
    public static Map<String, Object> getUserInfo(Context context) {
        // The store's map is copied before city_id is put, so the store's own map never changes; a
        // city_id the store already holds is replaced by the location's.
        Map<String, Object> info = new HashMap<>(UserStore.getInstance().getUserParams());
        info.put("city_id", LocationInfo.getInstance().getCityId());
        return info;
    }
}
