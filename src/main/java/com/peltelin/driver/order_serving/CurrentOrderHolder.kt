/*
 * Reads the current order from the OrderCacheManager singleton on each call; nothing is stored
 * here, so callers always see the cache's latest value.
 */
package com.peltelin.driver.order_serving

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

/** The order on the serving screen now (null when none). */
object CurrentOrderHolder {
    @JvmStatic
    fun getOrderInfo(): NOrderInfo? = OrderCacheManager.getInstance().currentOrder
}
