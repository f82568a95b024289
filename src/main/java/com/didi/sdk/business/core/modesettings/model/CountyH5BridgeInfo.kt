package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName

/** The county choice as the H5 county page takes and gives it back. */
class CountyH5BridgeInfo(
    @SerializedName("choose_county_info") val chooseCountyInfo: CountyOrder.ChooseCountyInfo?
)
