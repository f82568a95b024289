/*
 * Holds the entrance scene keys for walk navigation, the distance bounds, and the host and request
 * path for fetching walking lines.
 */
package com.didi.sdk.walknavigationline.util

class WalkNavigationConstant {
    companion object {
        /**
         * These scene keys are matched in WalkNavigationOmegaUtil to choose event and page IDs.
         */
        const val WAIT_RSP_ENTRANCE = "call_wait"//已下单但司机未接单（等待应答）
        const val ORDER_END_ENTRANCE = "order_end"//行程结束，评价乘客
        const val WAIT_PICK_ENTRANCE = "wait_pick"//乘客上车（等待接驾，应答后，出发前）
        const val DISTANCE_MIN = 20
        const val DISTANCE_MAX = 400
        const val HOST = "https://walk-api.example/"
        const val REQUEST_WALK_LINE = "navi/v1/order/walking/"
        const val ON_TRIP_ENTRANCE: String = "on_trip" //行程中
    }
}
