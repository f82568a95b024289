/*
 * Turns a possibly null CalendarNoticeInfo into a CalendarEvent, treating its times as seconds and
 * converting them to milliseconds. It returns null when the receiver, the content or any time
 * field is missing.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.StringUtils

/**
 * 转换为日历事件，信息不完整时返回 null
 */
fun CalendarNoticeInfo?.toCalendarEvent(): CalendarUtil.CalendarEvent? {
    val startTime = this?.startTime
    val duration = this?.duration
    val advanceTime = this?.advanceTime
    if (StringUtils.isEmpty(this?.content) || startTime == null || duration == null || advanceTime == null) {
        return null
    }

    val startMillis = startTime * 1000
    val endMillis = (startTime + duration) * 1000
    // For example, a startTime of 3600 and an advanceTime of 3000 give 10.
    val remindMinutes = (startTime - advanceTime) / 60 // 提醒分钟数

    return CalendarUtil.CalendarEvent(
        this?.title ?: "",
        this?.content ?: "",
        startMillis,
        endMillis,
        remindMinutes.toInt()
    )
}
