/*
 * Sends the tracking events of the state-detection page through Tracker. The order card's show and
 * selector-click events have no params. A block's show and click events both carry its level and
 * type, and the click event also carries the button text.
 */
package com.didi.sdk.business.core.statedetection.statistics

import com.didi.sdk.business.api.Tracker

/** Tracking of the listening-state detection page. */
object StateDetectStatistics {

    object Reporter {
        @JvmStatic
        fun reportCardShow() {
            Tracker.getInstance().track("hh_state_detect_order_card_sw", emptyMap<String, Any>())
        }

        @JvmStatic
        fun reportSelectorClick() {
            Tracker.getInstance().track("hh_state_detect_order_card_ck", emptyMap<String, Any>())
        }

        /** A strong block of [type] at [level] shown, or with [buttonText] its button clicked. */
        @JvmStatic
        @JvmOverloads
        fun report(level: Int, type: Int, buttonText: String? = null) {
            // For example, report(2, 5) tracks the show event with level 2 and type 5. report(2,
            // 5, "Go") tracks the click event with those params plus button = Go.
            val params = mapOf("level" to level, "type" to type)
            if (buttonText == null) Tracker.getInstance().track("hh_state_detect_block_sw", params)
            else Tracker.getInstance().track("hh_state_detect_block_ck", params + ("button" to buttonText))
        }
    }
}
