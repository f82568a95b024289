/*
 * Static helpers for reading the current time and turning timestamps into text or calendar fields.
 * currentTimeMillis and currentTimeSeconds compare the clock against TIME_THRESHOLD to decide
 * whether to scale it by MILLISECOND_SPEC. formatCurrentTime passes currentTimeMillis into
 * formatTime, which applies one of the pattern constants. The class keeps no mutable state, so
 * calls can come in any order.
 */
package com.didi.sdk.tools.utils

import com.didichuxing.security.safecollector.SafeCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtil {

    companion object {

        @JvmStatic
        fun getCurrentTimeZone(): String {
            return SafeCollector.getTimeZone().toString()
        }

        const val MD_HM = "MM-dd HH:mm"
        const val MD_HMS = "MM-dd HH:mm:ss"
        const val HM = "HH:mm"
        const val MS = "mm分ss秒"
        const val MDHM = "MM月dd日 HH:mm"
        const val YMD = "yyyy年MM月dd日"
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"
        const val MD = "MM月dd日"
        const val YYMD = "yyyy-MM-dd"
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"

        //时间单位
        private const val MILLISECOND_SPEC = 1000

        const val MD_OR_HM = "MM/dd HH:mm"
        /**
         * Get the current time in milliseconds
         */
        @JvmStatic
        fun currentTimeMillis(): Long {
            val time = System.currentTimeMillis()
            // TIME_THRESHOLD is 1e11, so a value below it is read as seconds and scaled by 1000;
            // for example, 1,500,000,000 becomes 1,500,000,000,000.
            return if (time < TIME_THRESHOLD) {
                time * MILLISECOND_SPEC
            } else time
        }

        /**
         * 从时间戳中获得 天时分
         */
        @JvmStatic
        fun getDayHourMinFromTimeStamp(time: Long): IntArray {
            // The array holds day of month, 24-hour hour and minute, in that order, read in the
            // Calendar's default time zone.
            val ints = IntArray(3)
            val cal = Calendar.getInstance()
            cal.timeInMillis = time
            val day = cal[Calendar.DAY_OF_MONTH]
            val hour = cal[Calendar.HOUR_OF_DAY]
            val min = cal[Calendar.MINUTE]
            ints[0] = day
            ints[1] = hour
            ints[2] = min
            return ints
        }

        //时间阈值，如果大于这个值，就表示为毫秒；否则为秒
        private const val TIME_THRESHOLD = 100000000000.0

        /**format time as 00:00
         */
        @JvmStatic
        fun getFormattedCountdown(ms: Long): String {
            // Integer division drops leftover milliseconds, and minutes wrap at 60, so hours are
            // lost. For example, 3,725,000 ms gives 3725 s, so 5 seconds and 62 % 60 = 2 minutes,
            // which prints "02:05".
            val timeInSeconds = ms / MILLISECOND_SPEC
            val seconds = timeInSeconds % 60
            val minutes = timeInSeconds / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        /**
         * Get the current time in seconds
         */
        @JvmStatic
        fun currentTimeSeconds(): Long {
            val time = System.currentTimeMillis()
            // This mirrors currentTimeMillis: a value above the threshold is taken as milliseconds
            // and divided by 1000, and any other value is returned unchanged.
            return if (time > TIME_THRESHOLD) {
                time / MILLISECOND_SPEC
            } else time
        }

        /**
         * 转化当前的时间
         */
        @JvmStatic
        fun formatCurrentTime(format: String?): String {
            return formatTime(currentTimeMillis(), format)
        }

        /**
         * 转化时间为string
         */
        @JvmStatic
        fun formatTime(ms: Long, format: String?): String {
            var result = ""
            // If StringUtils.isEmpty rejects the pattern, an empty string is returned and no
            // formatter is built.
            if (StringUtils.isEmpty(format)) {
                return result
            }
            // A new SimpleDateFormat is built on every call, using the default locale and time
            // zone.
            result = SimpleDateFormat(format).format(Date(ms))
            return result
        }

        /**
         * 是否是同一天
         */
        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val calendar1: Calendar = Calendar.getInstance()
            // Both calendars are fixed at GMT+08:00, so the day boundary is midnight at that
            // offset whatever the device zone. For example, 23:30 and 00:30 on the next day there
            // give false.
            calendar1.setTimeZone(TimeZone.getTimeZone("GMT+08:00"))
            calendar1.setTimeInMillis(millisec1)
            val calendar2: Calendar = Calendar.getInstance()
            calendar2.setTimeZone(TimeZone.getTimeZone("GMT+08:00"))
            calendar2.setTimeInMillis(millisec2)
            return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                    && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR))
        }

    }
}
