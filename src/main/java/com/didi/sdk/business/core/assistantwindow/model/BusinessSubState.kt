/*
 * Limits annotated Int parameters, functions and fields to the three sub-states for lint checks.
 * SOURCE retention means the annotation is not kept at runtime. NONE is -1, below both boom
 * states.
 */
package com.didi.sdk.business.core.assistantwindow.model

import androidx.annotation.IntDef

/**
 * 派单爆发相关的业务子状态
 */
@IntDef(
    BusinessSubState.ORDER_BOOM_COMING,
    BusinessSubState.NONE,
    BusinessSubState.ORDER_BOOMING
)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD
)
@MustBeDocumented
annotation class BusinessSubState {
    companion object {
        const val NONE = -1

        // 派单爆发前
        const val ORDER_BOOM_COMING = 0

        //派单爆发中
        const val ORDER_BOOMING = 1
    }
}
