/*
 * Supplies the order selector tab list, which here holds just the HH_SELECTOR tab.
 */
package com.didi.sdk.business.core.orderselector

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

class FlavorConfig {
    companion object {
        /**
         * tab列表
         */
        fun getTabs(): List<OrderTabType> = listOf(OrderTabType.HH_SELECTOR)
    }
}
