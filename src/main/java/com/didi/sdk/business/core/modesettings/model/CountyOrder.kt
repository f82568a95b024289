/*
 * Models a county-order settings payload read by Gson, whose region carries an isOpen switch,
 * display text and the chosen county info. Display helpers fill format templates, taken from the
 * server or from string resources, with the selected county names. The chosen-county object is
 * sent to an H5 page as JSON, replaced from the page's reply, and serialized for submission only
 * while the region is open.
 */
package com.didi.sdk.business.core.modesettings.model

import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.getString
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountyOrder(
    @SerializedName("setting_items")
    val settingItems: SettingItems?
) : Serializable {

    class SettingItems(
        @SerializedName("county_region")
        val countyRegion: CountyRegion?
    ) : Serializable

    class CountyRegion(
        @SerializedName("open_button_desc")
        val openButtonDesc: String?,
        @SerializedName("open_recommend_icon")
        val openRecommendIcon: String?,
        @SerializedName("county_info")
        val countyInfo: CountyInfo?
    ) : Switch(), Serializable {
        fun getOpenButtonDescResult(): String? {
            // A blank server text falls back to the resource template; its placeholder gets the
            // market county name, or an empty string when any link in that chain is null.
            var desc = if (StringUtils.isEmpty(openButtonDesc)) getString(R.string.hh_modesettings_open_button_desc) else openButtonDesc
            val selectCountyDesc = countyInfo?.chooseCountyInfo?.marketCountyInfo?.countyDesc ?: ""
            return desc?.format(selectCountyDesc)
        }
    }

    class CountyInfo(
        @SerializedName("link")
        val link: String?,
        @SerializedName("choose_county_desc")
        var chooseCountyDesc: String?,
        @SerializedName("choose_county_info")
        var chooseCountyInfo: ChooseCountyInfo?
    ) : Serializable {
        fun getChooseCountyDescResult(): String? {
            val desc = if (chooseCountyDesc == null || StringUtils.isEmpty(chooseCountyDesc)) getString(R.string.hh_modesettings_selected_county_desc) else chooseCountyDesc
            val selectValues = chooseCountyInfo?.getSelectValues()
            // When no county names are joined, an empty string is returned rather than a template
            // with an empty placeholder.
            return if (StringUtils.isEmpty(selectValues)) "" else desc!!.format(selectValues)
        }
    }

    class ChooseCountyInfo(
        @SerializedName("market_county_info")
        val marketCountyInfo: CountyModel?,
        @SerializedName("county_region_list")
        val countyRegionList: ArrayList<CountyModel>?
    ) : Serializable {
        fun getSelectValues(): String? {
            // Entries with blank names are dropped, so names "A", "", "B" give "A、B"; a null list
            // gives null.
            return countyRegionList?.filter { !StringUtils.isEmpty(it.countyDesc) }?.joinToString("、") { it.countyDesc.toString() }
        }
    }

    class CountyModel(
        @SerializedName("county_id")
        val countyId: String?,
        @SerializedName("county_desc")
        val countyDesc: String?
    ) : Serializable

    fun getSubmitSelectCountyValues(): String {
        // 判断是否开启,如果开启则返回待选区县的值
        val countyRegion = settingItems?.countyRegion
        // A closed region submits an empty string even if counties are chosen.
        if (countyRegion != null && countyRegion.isOpen) {
            val chooseCountyInfo = countyRegion.countyInfo?.chooseCountyInfo
            if (chooseCountyInfo != null) {
                return try {
                    Gson().toJson(chooseCountyInfo)
                } catch (e: Exception) {
                    ""
                }
            }
        }
        return ""
    }

    /**
     * A null or empty reply, a parse yielding null, or a missing countyInfo leaves the current
     * selection untouched.
     */
    fun updateCountyInfoByH5(countyInfoJson: String?) {
        // 用H5返回的值去更新
        val chooseCountyInfo = countyInfoJson?.let {
            val json = if (StringUtils.isEmpty(it)) null else it
            json?.let { jsonInfo ->
                Gson().fromJson(jsonInfo, CountyH5BridgeInfo::class.java)?.chooseCountyInfo
            }
        }
        chooseCountyInfo?.let { chooseCountyInfo ->
            settingItems?.countyRegion?.let {
                it.countyInfo?.chooseCountyInfo = chooseCountyInfo
            }
        }
    }

    fun getH5CallbackCountyInfoJson(): String? {
        return try {
            // The wrapper is built even when the chosen info is null, and a serialization error
            // yields an empty string.
            Gson().toJson(CountyH5BridgeInfo(settingItems?.countyRegion?.countyInfo?.chooseCountyInfo))
        } catch (e: Exception) {
            ""
        }
    }
}
