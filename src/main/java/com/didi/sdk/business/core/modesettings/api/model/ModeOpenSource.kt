/*
 * Source-retained annotation whose integer constants mark which business source launched the mode
 * settings: normal entry (0), a failure dialog (1), or anything else (2).
 */
package com.didi.sdk.business.core.modesettings.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 拉起的业务来源
 *
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
annotation class ModeOpenSource {
    companion object {
        const val NORMAL = 0
        const val FAIL_DIALOG = 1
        const val OTHER = 2
    }
}
