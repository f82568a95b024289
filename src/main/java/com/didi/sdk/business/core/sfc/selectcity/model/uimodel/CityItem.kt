/*
 * The category string becomes the name of its CityHeaderData, and the CITY_HEADER type marks the
 * row as a group title.
 */
package com.didi.sdk.business.core.sfc.selectcity.model.uimodel

import com.didi.sdk.business.core.sfc.selectcity.model.header.CityHeaderData
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.BaseViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.ItemViewType

/** The title row of one group of cities. */
class CityItem(category: String) : BaseViewHolder.ItemData(ItemViewType.CITY_HEADER) {
    override val data = CityHeaderData(category)
}
