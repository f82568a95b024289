/*
 * Converts between "HH:mm" strings and hour/minute pairs with SimpleDateFormat in the default
 * locale. It returns null instead of throwing on empty or unparsable input.
 */
package com.sdk.address.util

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtil {

    private const val FORMAT_PATTERN_HM = "HH:mm"

    /**
     * Returns [hour, minute], so "07:05" gives [7, 5]; parse reads only a leading match, so text
     * after a valid time is ignored.
     */
    fun convertTimeStr2HM(time: String): IntArray? {
        return if (TextUtils.isEmpty(time)) {
            null
        } else try {
            val timeFormat = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault())
            val timeDate =
                timeFormat.parse(time)
            if (timeDate == null) null else {
                val calendar =
                    Calendar.getInstance()
                calendar.time = timeDate
                intArrayOf(
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE]
                )
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Only hour and minute are set on the current time, so (9, 5) gives "09:05"; Calendar is
     * lenient, so an hour of 25 rolls over to "01".
     */
    fun convertTimeHM2Str(hourOfDay: Int, minute: Int): String? {
        return try {
            val calendar =
                Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            val timeFormat = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault())
            timeFormat.format(calendar.time)
        } catch (e: Throwable) {
            null
        }
    }

}
