/*
 * Unlike a header row, data here is the Address itself, not the name. Gson reads name and address,
 * defaulting to an empty name and an empty Address, and the CITY_ITEM type comes from the
 * constructor.
 */
package com.didi.sdk.business.core.sfc.selectcity.model.uimodel

import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.BaseViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.ItemViewType
import com.google.gson.annotations.SerializedName

/** A city row: the name shown and the address it stands for. */
class ExAddress(
    @SerializedName("name") val name: String = "",
    @SerializedName("address") val address: Address = Address()
) : BaseViewHolder.ItemData(ItemViewType.CITY_ITEM) {
    override val data: Any
        get() = address
}
