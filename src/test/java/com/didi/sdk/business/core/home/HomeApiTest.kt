/*
 * Calls HomeApi against a LocalServer and checks both the requests it sends and how answers reach
 * a NetRequestCallback. It covers the order guide query, the popup POST and the driver feature
 * update. LocalServer.answer queues responses in order, so one call with two answers serves the
 * two popup requests.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.model.HomeBannerResponse
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.testutil.LocalServer
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeApiTest {
    private val local = LocalServer()

    @After
    fun tearDown() = local.shutdown()

    /**
     * Stores a success value as it comes, replacing null with the string "null" so waitUntil still
     * sees that a response arrived; errors keep the BaseNetResponse.
     */
    private class Got<T> : NetRequestCallback<T> {
        var value: Any? = null
        var error: BaseNetResponse? = null
        override fun onReceiveResponse(id: String?, value: T) { this.value = value ?: "null" }
        override fun onReceiveError(id: String?, response: BaseNetResponse?) { error = response }
    }

    @Test
    fun orderGuideRequestCarriesTagAndNoticeStatusAndNoDispatchIdWithoutOne() {
        local.answer("""{"errno":0}""")
        val first = Got<HomeListenAssistant>()
        // Only a tag is passed, and the request adds message_notice_status 0 and no dispatch_id.
        HomeApi.getOrderGuideInfo("listen", first)
        LocalServer.waitUntil { first.value != null }
        val url = local.server.takeRequest().requestUrl!!
        assertEquals("/dGetActivityInfo", url.encodedPath)
        assertEquals("listen", url.queryParameter("data_tag"))
        assertEquals("0", url.queryParameter("message_notice_status"))
        assertNull(url.queryParameter("dispatch_id"))

    }

    @Test
    fun indexPopupHandsOnTheBannerListOrTheFailedAnswer() {
        // The first answer serves the launch call with a two-item banner list; the second, with
        // errno 9, serves the later call.
        local.answer("""{"errno":0,"data":{"home_banner":[{},{}]}}""", """{"errno":9,"errmsg":"no"}""")
        val ok = Got<ArrayList<HomeBannerResponse.Data>?>()
        HomeApi.getIndexPopup(true, ok)
        LocalServer.waitUntil { ok.value != null }
        assertEquals(2, (ok.value as List<*>).size)
        val request = local.server.takeRequest()
        assertEquals("POST", request.method)
        // The POST body carries is_launch=1 when the first argument is true.
        assertEquals(true, request.body.readUtf8().contains("is_launch=1"))

        val failed = Got<ArrayList<HomeBannerResponse.Data>?>()
        HomeApi.getIndexPopup(false, failed)
        LocalServer.waitUntil { failed.error != null }
        // A non-zero errno reaches onReceiveError carrying that errno, not onReceiveResponse.
        assertEquals(9, failed.error!!.errno)
    }

    @Test
    fun driverFeatureUpdateSendsTheSignedInDriversToken() {
        UserStore.getInstance().login("tok-h", "uid-h", "130")
        local.answer("""{"errno":0}""")
        val got = Got<BaseNetResponse>()
        HomeApi.requestUpdateDriverFeature(listOf(HomeListenAssistant.ButtonStatusInfo()), got)
        LocalServer.waitUntil { got.value != null }
        // The body is JSON and takes its token from the driver logged in at the start of this
        // test.
        val body = JsonParser.parseString(local.server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals("tok-h", body["token"].asString)
    }
}
