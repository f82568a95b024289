/*
 * Keeps a cache expiry in seconds from the kfdriver_broadorder_cache toggle; init reads it once
 * and registers a callback, so later toggle updates overwrite the shared value.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.ErrorReporter
import com.didichuxing.apollo.sdk.IToggle

object BroadCacheApollo {

  private const val TAG = "BroadCacheApollo"

  // order life cycle max time, use 3600s as default
  private const val MAX_ORDER_LIFE_SECOND = 3600
  private var cacheExpireTimeSecond = 0

  init {
    val toggle = ApolloManager.instance().getToggle("kfdriver_broadorder_cache") {
      refreshConfig(it)
    }
    refreshConfig(toggle)
  }

  /**
   * Multiplies as Long, so 3600 s becomes 3,600,000 ms without Int overflow.
   */
  @JvmStatic
  fun getCacheExpireTimeMs() = cacheExpireTimeSecond * 1000L

  private fun refreshConfig(toggle: IToggle) {
    val parameters = toggle.parameters
    // 3600 is passed as the fallback value.
    cacheExpireTimeSecond = parameters.getInt("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)
    ErrorReporter.instance().report(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
  }
}
