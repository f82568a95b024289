/*
 * Builds a fresh map on every call, reading app id, city and coordinate from their singletons, and
 * merges the signed-in user's params only when asked.
 */
package com.peltelin.driver.app.third.net

import com.didi.sdk.business.api.DebugSwitch
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore

/** The params every app request carries: the app, the driver's city and place, and (if asked) who the driver is. */
object NetParamsHelper {
    @JvmStatic
    fun getParams(withUser: Boolean): Map<String, Any?> {
        // LinkedHashMap keeps insertion order: app_id, city_id, lat, lng, then any user params.
        val params = LinkedHashMap<String, Any?>()
        params["app_id"] = DebugSwitch.getInstance().appId
        params["city_id"] = LocationInfo.getInstance().cityId
        val place = LocationInfo.getInstance().coordinate
        // With no coordinate yet, both lat and lng are sent as 0.0 rather than left out.
        params["lat"] = place?.lat ?: 0.0
        params["lng"] = place?.lng ?: 0.0
        // User params go in last, so a user key equal to one above replaces it.
        if (withUser) params.putAll(UserStore.getInstance().userParams)
        return params
    }
}
