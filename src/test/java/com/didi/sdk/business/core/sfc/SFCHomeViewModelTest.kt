/*
 * Checks SFCHomeViewModel against queued server answers. A refresh loads the index first, then the
 * travel and activity lists, and the header list is built from all three. A failed index shows the
 * network error and empties the list. Publishing a travel the server refuses calls back with false
 * and an empty tip, toasts errmsg and tracks errno as code.
 */
package com.didi.sdk.business.core.sfc

import com.didi.sdk.business.core.sfc.home.model.uimodel.HeadListItem
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCHomeViewModel
import com.didi.sdk.business.testutil.LocalServer
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SFCHomeViewModelTest {
    private val local = LocalServer()

    @After
    fun tearDown() = local.shutdown()

    @Test
    fun indexThenTravelsAndActivitiesMakeTheHeaderListAndAFailedIndexClearsIt() {
        // The travel and activity requests go out together, so both get the same answer, read as two travels
        // by one and as activities by the other.
        local.answer("""{"errno":0,"data":{"title":"顺风车","serv_info":{"text":"服务说明"},"tabs":[{"name":"全部"}]}}""",
            """{"errno":0,"data":{"list":[{"travel_id":"t1","title":"活动"},{"travel_id":"t2"}]}}""",
            """{"errno":0,"data":{"list":[{"travel_id":"t1","title":"活动"},{"travel_id":"t2"}]}}""")
        val vm = SFCHomeViewModel()
        vm.refreshSfcIndex()
        // Five rows: header and service info from the index, two travels and one activity row.
        LocalServer.waitUntil { vm.headListLiveData.value?.size == 5 }
        val rows = vm.headListLiveData.value!!
        assertEquals(listOf(HeadListItem.Header::class, HeadListItem.ServInfo::class, HeadListItem.Travel::class,
            HeadListItem.Travel::class, HeadListItem.Act::class), rows.map { it::class })
        // Tabs come from the index answer's tabs array.
        assertEquals("全部", vm.tabList.value!!.single().name)

        // A single failing answer: the error flag and the empty list come from the index failure
        // alone.
        local.answer("""{"errno":1}""")
        vm.refreshSfcIndex()
        LocalServer.waitUntil { vm.showNetErrorView.value == true }
        assertEquals(emptyList<Any>(), vm.headListLiveData.value)
    }

    @Test
    fun failedPublishToastsTheServerMessageAndTracksItsCode() {
        local.answer("""{"errno":4001,"errmsg":"已有行程"}""")
        var result: Pair<Boolean, String>? = null
        SFCHomeViewModel().publishTravel(mapOf("from" to "A")) { ok, tip -> result = ok to tip }
        LocalServer.waitUntil { result != null }
        // A refused publish reports false with an empty tip; the server message goes to the toast
        // instead.
        assertEquals(false to "", result)
        assertEquals("已有行程", ShadowToast.getTextOfLatestToast())
        val event = OmegaSDK.trackedEvents().last()
        assertEquals("hh_tech_sfc_publish_travel_result_ck", event.name)
        // The code attribute holds the errno as a number, not a string.
        assertEquals(4001, event.attrs["code"])
    }
}
