/*
 * Builds the header once from index data and hands back that same HeadInfo on every later call
 * until clear drops it. Both methods are synchronized, so racing first calls still build only one.
 * For example, a call with title A followed by one with title B returns A both times.
 */
package com.didi.sdk.business.core.sfc.home.util

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse

/** Keeps the SFC home header built from the index data until it is cleared. */
object SFCHomeInfoManager {

    class HeadInfo(val title: String?, val subtitle: String?)

    private var headInfo: HeadInfo? = null

    @Synchronized
    fun buildHeadInfo(indexData: SFCIndexResponse.Data): HeadInfo =
        headInfo ?: HeadInfo(indexData.title, indexData.subtitle).also { headInfo = it }

    @Synchronized
    fun clear() {
        headInfo = null
    }
}
