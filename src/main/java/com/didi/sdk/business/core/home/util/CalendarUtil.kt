package com.didi.sdk.business.core.home.util

/** Calendar helpers of the home page. */
object CalendarUtil {

    /** An event to put in the calendar: times in milliseconds, reminder in minutes. */
    class CalendarEvent(
        val title: String,
        val description: String,
        val startMillis: Long,
        val endMillis: Long,
        val remindMinutes: Int
    )
}
