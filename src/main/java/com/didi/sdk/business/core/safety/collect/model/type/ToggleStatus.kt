/*
 * Limits annotated Ints to a switch state: closed, open, or UNKNOWN as a third value.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import androidx.annotation.IntDef

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@IntDef(ToggleStatus.CLOSE, ToggleStatus.OPEN, ToggleStatus.UNKNOWN)
@MustBeDocumented
annotation class ToggleStatus {
    companion object {
        const val CLOSE = 0
        const val OPEN = 1
        const val UNKNOWN = 2
    }
}
