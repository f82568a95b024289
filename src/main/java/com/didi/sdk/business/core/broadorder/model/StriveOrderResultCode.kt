/*
 * Declaration order fixes each constant's ordinal and its position in values().
 */
package com.didi.sdk.business.core.broadorder.model

/** Outcome of striving for (grabbing) an order. */
enum class StriveOrderResultCode {
    SUCCESS,
    WAIT,
    STRIVED_ORDER,
    ORDER_CANCEL,
    OTHER
}
