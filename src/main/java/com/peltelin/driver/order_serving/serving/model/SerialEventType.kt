/*
 * A source-retained annotation that marks parameters, fields and functions as holding one of three
 * integer codes for a serial order: succeeded, failed or still in progress.
 */
package com.peltelin.driver.order_serving.serving.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class SerialEventType {
    companion object {
        const val SERIAL_PULLING_FINISH = 1 //连单成功
        const val SERIAL_GRAB_FAIL = 2 //连单失败
        const val SERIVING = 3 //正在连单中
    }
}
