/*
 * Each subclass is one kind of row and carries the data it shows. Because the class is sealed, a
 * when expression over HeadListItem can cover all four kinds without an else.
 */
package com.didi.sdk.business.core.sfc.home.model.uimodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.business.core.sfc.home.util.SFCHomeInfoManager

/** Rows of the SFC home header list. */
sealed class HeadListItem {
    class Header(val headInfo: SFCHomeInfoManager.HeadInfo) : HeadListItem()
    class ServInfo(val servInfo: SFCIndexResponse.ServInfo) : HeadListItem()
    class Travel(val travel: SFCTravelResponse.Travel) : HeadListItem()
    class Act(val acts: List<SFCActResponse.Act>?) : HeadListItem()
}
