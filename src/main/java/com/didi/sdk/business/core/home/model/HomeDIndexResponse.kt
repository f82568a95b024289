/*
 * Gson model of the home header reply, nested the same way as its JSON. data holds the panel
 * items, the growth centre and the quick links. Every level may be null when its key is missing,
 * so a reader must check each one before going deeper.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of dIndex/index: the home header (data panel, growth system, quick links). */
class HomeDIndexResponse : BaseNetResponse() {

    @SerializedName("data")
    val data: Data? = null

    class Data(
        @SerializedName("panel") val panel: List<PanelItem>? = null,
        @SerializedName("growth_center") val growthCenter: GrowthCenter? = null,
        @SerializedName("quick_links") val quickLinks: List<QuickLink>? = null
    ) {
        class PanelItem(
            @SerializedName("title") val title: String? = null,
            @SerializedName("value") val value: String? = null
        )

        class GrowthCenter(
            @SerializedName("growth_level_info") val growthLevelInfo: GrowthLevelInfo? = null
        ) {
            class GrowthLevelInfo(
                @SerializedName("growth_level_progress") val growthLevelProgress: GrowthLevelProgress? = null
            ) {
                class GrowthLevelProgress(
                    @SerializedName("levels") val levels: List<GrowthLevel>? = null,
                    @SerializedName("current_index") val currentIndex: Int = 0
                ) {
                    class GrowthLevel(@SerializedName("level_name") val levelName: String = "")
                }
            }
        }

        class QuickLink(
            @SerializedName("name") val name: String? = null,
            @SerializedName("url") val url: String? = null,
            @SerializedName("log_data") val logData: Map<String, Any?>? = null
        )
    }
}
