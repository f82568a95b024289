/*
 * Reports whether the hhdriver_broadorder_result_notify_perf_track toggle allows tracking,
 * fetching the toggle on every call with false passed as the second argument.
 */
package com.didi.sdk.business.core.broadorder.view.util

import com.didi.sdk.business.api.ApolloManager

object BroadOrderResultApollo {

  private const val TAG = "BroadOrderResultApollo"

  @JvmStatic
  fun allowTrack(): Boolean {
    return ApolloManager.instance().getToggle("hhdriver_broadorder_result_notify_perf_track", false).allow()
  }
}
