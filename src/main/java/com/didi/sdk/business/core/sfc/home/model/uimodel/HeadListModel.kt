/*
 * Each field holds one reply's data and is null until set. Nothing ties the three together, so any
 * mix of null and set fields can occur.
 */
package com.didi.sdk.business.core.sfc.home.model.uimodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse

/** The three sources of the SFC home header list. */
class HeadListModel {
    var indexData: SFCIndexResponse.Data? = null
    var travelData: SFCTravelResponse.Data? = null
    var actData: SFCActResponse.Data? = null
}
