package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/** Home-page item data. */
class HomePageInfo {

    /** The marquee banners (item type 11) and their text colour. */
    class BannerInfo(
        @SerializedName("banners") val banners: ArrayList<HomeRewardInfo.Data.Banner>?,
        @SerializedName("color") val color: String?
    )
}
