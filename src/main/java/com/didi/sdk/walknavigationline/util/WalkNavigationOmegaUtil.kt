/*
 * Reports walk-navigation outcomes to the Omega analytics SDK. Callers pass one of the STATUS_*
 * codes and an entrance scene. trackWalkNavigationSW builds a parameter map, picks the event ID
 * from the scene, then sends one event.
 */
package com.didi.sdk.walknavigationline.util

import com.didichuxing.omega.sdk.init.OmegaSDK

object WalkNavigationOmegaUtil {
    /**
     * 定位失败
     */
    const val STATUS_LOCATION_FAILED = 1

    /**
     * 无结果
     */
    const val STATUS_NO_RESULT = 2

    /**
     * 超过距离限制
     */
    const val STATUS_OVER_DISTANCE_LIMIT = 3

    /**
     * 请求失败
     */
    const val STATUS_REQUEST_FAILED = 4

    /**
     * 展示曲线
     */
    const val STATUS_RESULT_CURVE = 5

    /**
     * 展示直线
     */
    const val STATUS_RESULT_STRAIGHT_LINE = 6


    fun trackWalkNavigationSW(orderId: String?, status: Int, entranceSence: String) {
        val param: MutableMap<String, Any> = HashMap()
        // Null or blank order IDs are left out of the map rather than sent empty.
        if (!orderId.isNullOrBlank()) {
            param["orderId"] = orderId
        }
        param["status"] = status
        // The default event stays for the waiting scenes and any unmatched scene; the two waiting
        // scenes add a page_id instead of changing the event.
        var eventId = "map_walk_navigation_sw"
        when (entranceSence) {
            WalkNavigationConstant.ON_TRIP_ENTRANCE -> {
                eventId = "map_dropoff_walk_navigation_sw"
            }
            WalkNavigationConstant.ORDER_END_ENTRANCE -> {
                eventId = "map_finish_walk_navigation_sw"
            }
            WalkNavigationConstant.WAIT_RSP_ENTRANCE -> {
                param["page_id"] = "callwait"
            }
            WalkNavigationConstant.WAIT_PICK_ENTRANCE -> {
                param["page_id"] = "pickwait"
            }
        }
        OmegaSDK.trackEvent(eventId, param)
    }

}
