/*
 * Defines a source-only marker for functions, fields and parameters holding an int transform
 * choice, with the allowed codes kept as constants in its companion.
 */
package com.didi.nav.driving.glidewrapper.transformation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION,
        AnnotationTarget.FIELD,
        AnnotationTarget.VALUE_PARAMETER)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class TransformStrategy {

    companion object {

        const val CENTER_CROP = 2
        const val CENTER_INSIDE = 1
        const val FIT_CENTER = 7
        const val CIRCLE_SHAPE = 4

        const val OPTIONAL_CENTER_INSIDE = 3
        const val OPTIONAL_CENTER_CROP = 5
        /**
         * Only constant below zero; the other codes cover 1 to 9 without repeats.
         */
        const val OPTIONAL_FIT_CENTER = -1
        const val OPTIONAL_CIRCLE_CROP = 6

        const val  NONE = 9
        const val CIRCLE_CROP = 8
    }
}
