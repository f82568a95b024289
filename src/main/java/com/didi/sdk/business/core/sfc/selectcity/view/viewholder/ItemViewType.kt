/*
 * Source-only annotation that marks int parameters, fields or functions holding one of the
 * city-list row type codes below.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ItemViewType {
    companion object {
        // 城市头部
        const val CITY_HEADER = 1

        // 附近城市
        const val AROUND_CITY = 2

        // 城市项
        const val CITY_ITEM = 3
    }
}
