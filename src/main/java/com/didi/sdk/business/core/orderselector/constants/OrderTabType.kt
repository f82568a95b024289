/*
 * Enum of order selector tabs; its only value is HH_SELECTOR.
 */
package com.didi.sdk.business.core.orderselector.constants

/** Tabs the order selector can show. */
enum class OrderTabType {
    HH_SELECTOR
}
