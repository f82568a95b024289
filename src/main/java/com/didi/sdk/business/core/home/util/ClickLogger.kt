/*
 * Sends tracking events through Tracker. Each log call copies the server log data into a fresh
 * map, adds the title and tracks the map under a fixed event name. The four-argument log also adds
 * the city and event id and records a show; the two-argument log records a click.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.Tracker

/**
 * Tracks the home page's marketing resources with the log data the server attached to them: a
 * show (exposure, with city and event id) or a click; and page views.
 */
object ClickLogger {

    private const val EVENT_SHOW = "hh_mkt_resource_sw"
    private const val EVENT_CLICK = "hh_mkt_resource_ck"
    private const val EVENT_PAGE = "hh_page_sw"

    @JvmStatic
    fun log(logData: Map<String, Any?>?, title: String?) {
        Tracker.getInstance().track(EVENT_CLICK, params(logData, title))
    }

    @JvmStatic
    fun log(logData: Map<String, Any?>?, title: String?, cityId: String?, eventId: String?) {
        val params = params(logData, title)
        params["city_id"] = cityId
        params["event_id"] = eventId
        Tracker.getInstance().track(EVENT_SHOW, params)
    }

    @JvmStatic
    fun logPage(pageName: String) {
        Tracker.getInstance().track(EVENT_PAGE, mapOf("page" to pageName))
    }

    @JvmStatic
    fun getPageName(fragment: Fragment): String = fragment.javaClass.simpleName

    private fun params(logData: Map<String, Any?>?, title: String?): MutableMap<String, Any?> {
        // Copied so the caller's map is never changed; a null map gives only the title entry.
        // Example: {id=7} with title A sends {id=7, title=A}, and a title key in the log data is
        // overwritten.
        val params = HashMap<String, Any?>(logData ?: emptyMap())
        params["title"] = title
        return params
    }
}
