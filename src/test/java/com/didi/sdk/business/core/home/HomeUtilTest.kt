/*
 * Checks two home helpers: FastJsonComparator's plain JSON equality and its model-based
 * comparison, and the conversion of a CalendarNoticeInfo into a calendar event.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.util.FastJsonComparator
import com.didi.sdk.business.core.home.util.toCalendarEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeUtilTest {

    @Test
    fun jsonComparison() {
        // Key order does not matter, so the same pairs written in another order still compare
        // equal.
        assertTrue(FastJsonComparator.compareSync("""{"a":1,"b":2}""", """{"b":2,"a":1}"""))
        assertFalse(FastJsonComparator.compareSync("""{"a":1}""", """{"a":2}"""))
        // Unparsable input yields false rather than an exception.
        assertFalse(FastJsonComparator.compareSync("""{"a":1}""", "{bad"))
        // Only object log_data of quick links is left out of the model comparison.
        assertTrue(FastJsonComparator.compareByModel(
            """{"quick_links":[{"name":"x","log_data":{"k":1}}]}""",
            """{"quick_links":[{"name":"x","log_data":{"k":22}}]}"""))
        // A string log_data is still compared, so "1" against "2" differs; only object-valued
        // log_data is skipped.
        assertFalse(FastJsonComparator.compareByModel(
            """{"quick_links":[{"name":"x","log_data":"1"}]}""",
            """{"quick_links":[{"name":"x","log_data":"2"}]}"""))
    }

    @Test
    fun calendarNoticeBecomesAnEventInMillisecondsOrNothingWhenIncomplete() {
        // Seconds come out as milliseconds: start 1000 gives 1,000,000, and the end is start plus
        // duration 600, so 1,600,000.
        val event = CalendarNoticeInfo("爆发", "快来", startTime = 1000, duration = 600, advanceTime = 400).toCalendarEvent()!!
        assertEquals(1_000_000L, event.startMillis)
        assertEquals(1_600_000L, event.endMillis)
        assertEquals(10, event.remindMinutes)
        // A null duration or an empty content yields null rather than a partial event.
        assertNull(CalendarNoticeInfo("t", "c", 1000, null, 0).toCalendarEvent())
        assertNull(CalendarNoticeInfo("t", "", 1000, 1, 0).toCalendarEvent())
    }
}
