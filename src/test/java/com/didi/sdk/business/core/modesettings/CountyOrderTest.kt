/*
 * Parses a CountyOrder from JSON with Gson and checks its county texts and the value submitted for
 * the chosen counties. It also checks how an H5 callback replaces the choice and how an empty
 * callback is handled.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountyOrderTest {
    /**
     * Only is_open varies; the list has three counties, the second with an empty description.
     */
    private fun order(open: Boolean) = Gson().fromJson("""{"setting_items":{"county_region":{"is_open":$open,
        "county_info":{"choose_county_info":{"market_county_info":{"county_desc":"顺义"},
        "county_region_list":[{"county_id":"1","county_desc":"顺义"},{"county_id":"2","county_desc":""},{"county_id":"3","county_desc":"怀柔"}]}}}}}""",
        CountyOrder::class.java)

    @Test
    fun countyChoiceIsSubmittedOnlyWhenOpenAndH5CanReplaceIt() {
        // With the region closed, the submitted value is an empty string.
        assertEquals("", order(false).getSubmitSelectCountyValues())
        val open = order(true)
        assertEquals("开启后可接顺义的订单", open.settingItems!!.countyRegion!!.getOpenButtonDescResult())
        // The empty description is skipped and the rest are joined with 、, so only 顺义 and 怀柔
        // remain.
        assertEquals("已选：顺义、怀柔", open.settingItems.countyRegion!!.countyInfo!!.getChooseCountyDescResult())

        open.updateCountyInfoByH5("""{"choose_county_info":{"county_region_list":[{"county_id":"9","county_desc":"密云"}]}}""")
        // The H5 JSON replaces the chosen counties, and the submitted value is the inner
        // choose_county_info object.
        assertEquals("""{"county_region_list":[{"county_id":"9","county_desc":"密云"}]}""", open.getSubmitSelectCountyValues())
        // An empty callback keeps the previous H5 choice, so the callback JSON still holds 密云.
        open.updateCountyInfoByH5("")
        assertEquals("""{"choose_county_info":{"county_region_list":[{"county_id":"9","county_desc":"密云"}]}}""", open.getH5CallbackCountyInfoJson())
    }
}
