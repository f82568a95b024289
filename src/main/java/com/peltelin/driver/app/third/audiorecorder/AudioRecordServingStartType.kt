/*
 * Holds six string keys under a source-retained annotation; callers pass them as plain Strings, so
 * the annotation adds no runtime check.
 */
package com.peltelin.driver.app.third.audiorecorder

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SOURCE retention drops the annotation from compiled output, so reflection cannot read it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AudioRecordServingStartType {
    companion object {
        const val TYPE_RECORD_FLAG_CHANGE = "type_record_flag_change"
        const val TYPE_ORDER_STATUS_CHANGE = "type_order_status_change"
        const val TYPE_COUNT_DOWN_FINISH = "type_count_down_finish"
        const val TYPE_RECORD_CACHE_INIT = "type_record_cache_init"
        const val TYPE_RECORD_DURATION_CHANGE = "type_record_duration_change"
        const val TYPE_EXTEND_RECORD_DURATION_CHANGE = "type_extend_record_duration_change"
    }
}
