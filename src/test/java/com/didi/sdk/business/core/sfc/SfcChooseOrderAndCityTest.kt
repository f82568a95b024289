/*
 * Checks two SFC view models against the local server. SFCChooseOrderViewModel fetches the
 * choose-order page for a travel id, publishes it and ends loading; an errno answer or an HTTP 502
 * leaves no result but still ends loading. SelectCityViewModel lists the current city first, then
 * the cities grouped under pinyin-initial headers, and a search word narrows the list to matching
 * cities and marks it as a search result.
 */
package com.didi.sdk.business.core.sfc

import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SFCChooseOrderViewModel
import com.didi.sdk.business.core.sfc.selectcity.model.uimodel.CityItem
import com.didi.sdk.business.core.sfc.selectcity.model.uimodel.ExAddress
import com.didi.sdk.business.core.sfc.selectcity.viewmodel.SelectCityViewModel
import com.didi.sdk.business.testutil.LocalServer
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SfcChooseOrderAndCityTest {
    private val local = LocalServer()

    @After
    fun tearDown() = local.shutdown()

    @Test
    fun chooseOrderPageIsFetchedForTheTravelAndAFailedAnswerClearsIt() {
        // The first answer succeeds, and the second carries an errno.
        local.answer("""{"errno":0,"data":{"title":"选单"}}""", """{"errno":5,"errmsg":"busy"}""")
        val vm = SFCChooseOrderViewModel()
        vm.loadChooseOrderPage("t-9")
        LocalServer.waitUntil { vm.chooseOrderResult.value != null }
        assertEquals("选单", vm.chooseOrderResult.value!!.title)
        assertEquals(false, vm.loading.value)
        val request = local.server.takeRequest()
        assertEquals("t-9", request.requestUrl!!.queryParameter("travel_id"))
        // The travel id goes in the query, while the path names the page request.
        assertEquals("/dGetSfcChooseOrderPage", request.requestUrl!!.encodedPath)

        vm.loadChooseOrderPage("t-9")
        // The errno answer clears the earlier result rather than keeping it.
        LocalServer.waitUntil { local.server.requestCount == 2 && vm.loading.value == false && vm.chooseOrderResult.value == null }
        assertNull(vm.chooseOrderResult.value)

        // An HTTP error with no JSON body reaches the failure path without any errno.
        local.server.enqueue(MockResponse().setResponseCode(502))
        vm.loadChooseOrderPage("t-9")
        // Loading must end even when the request fails at the HTTP level.
        LocalServer.waitUntil { local.server.requestCount == 3 && vm.loading.value == false }
        assertEquals(false, vm.loading.value)
    }

    @Test
    fun cityListIsCurrentCityThenCitiesGroupedByPinyinAndSearchFiltersCities() {
        local.answer("""{"errno":0,"data":{"current_city":{"name":"北京","address":{"name":"北京"}},
            "city_info":{"address_list":[{"name":"上海"},{"name":"北京"},{"name":"深圳"},{"name":"成都"}]}}}""")
        val vm = SelectCityViewModel()
        vm.getCityList()
        LocalServer.waitUntil { !vm.cityList.value.isNullOrEmpty() }
        // CityItem rows are group headers, shown in brackets here; ExAddress rows are cities.
        val rows = vm.cityList.value!!.map { if (it is CityItem) "[${it.data.name}]" else (it as ExAddress).name }
        // The current city leads, then 北京 goes under B, 成都 under C, and 上海 and 深圳 under S, with 上海
        // first because shang sorts before shen.
        assertEquals(listOf("北京", "[B]", "北京", "[C]", "成都", "[S]", "上海", "深圳"), rows)

        vm.filterCityListByWord("海")
        // The word 海 matches only 上海, and the headers drop out of the result.
        LocalServer.waitUntil { vm.cityList.value!!.size == 1 }
        assertEquals("上海", (vm.cityList.value!!.single() as ExAddress).name)
        assertEquals(true, vm.showSearchResult.value)
        vm.filterCityListByWord("")
        // An empty word restores all eight rows at once, without a wait.
        assertEquals(8, vm.cityList.value!!.size)
    }
}
