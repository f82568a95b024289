/*
 * Sends the message-item tracking event hh_msg_item_sw, adding page and statistics_content to the
 * params only when each is non-null.
 */
package com.didi.sdk.business.core.msg.util

import com.didi.sdk.business.api.Tracker
import kotlin.jvm.JvmStatic

object HHMsgOmegaUtil {


    private val EVENT_ID_PREFIX = "hh_"

    @JvmStatic
    fun reportMsgItemSw(page: String?, statisticsContent: String?) {
        // Absent values are left out rather than sent empty.
        val params = HashMap<String, String>()
        page?.let {
            params["page"] = it
        }
        statisticsContent?.let {
            params["statistics_content"] = it
        }
        Tracker.getInstance().track("${EVENT_ID_PREFIX}msg_item_sw", params)
    }
}
