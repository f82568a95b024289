/*
 * Integer constants naming disk cache strategy choices, with an annotation that marks functions,
 * fields and parameters that hold one of them.
 */
package com.didi.nav.driving.glidewrapper

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 磁盘缓存策略取值
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
@MustBeDocumented
annotation class DiskCacheStrategyWrapper {
    /**
     * The six values are distinct and run from 0 to 5.
     */
    companion object {
        const val ALL = 0x1

        const val AUTOMATIC = 0

        const val DATA = 4

        const val DEFAULT = 5

        const val NONE = 0x2

        const val RESOURCE = 0x3
    }
}
