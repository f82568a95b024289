/*
 * Sends dock events to the shared Tracker. Both methods pass the same three caller-supplied values
 * under the keys page, dock_status and dock_status_sub, and differ only in the event name they
 * send.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.Tracker

class AssistantWindowOmegaUtil {

    companion object {

        /**
         * JvmStatic lets Java callers call these methods directly on the class rather than through
         * Companion.
         */
        @JvmStatic
        fun trackDockSwitch(
            page: String,
            dock_status: String,
            dock_status_sub: String
        ) {
            Tracker.getInstance().trackEvent(
                "hh_dri_dock_sw",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub,
                )
            )
        }

        @JvmStatic
        fun trackDockCheck(
            page: String,
            dock_status: String,
            dock_status_sub: String
        ) {
            Tracker.getInstance().trackEvent(
                "hh_dri_dock_ck",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub,
                )
            )
        }
    }
}
