/*
 * Int style constants used by ToastConfig, checked only at source level.
 */
package com.didi.sdk.business.api.model.toast

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Source retention keeps this marker out of compiled code. It flags parameters, fields and
 * function results expected to hold HH or KF.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ToastStyle {
    companion object {
        const val HH = 0x02
        const val KF = 0x01
    }
}
