/*
 * Shows the name of a CityHeaderData header row; a null item, or data of any other type, leaves
 * the title text null.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityHeaderViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.header.CityHeaderData

class CityHeaderViewHolder(
    private val binding: HhSfcLayoutCityHeaderViewBinding
) : BaseViewHolder(binding.root) {
    override fun bind(itemData: ItemData?, position: Int) {
        // 转换数据类型并设置文本
        binding.titleText.text = (itemData?.data as? CityHeaderData)?.name
    }
}
