/*
 * Calls SFCTravelRouteDialogManager with only a travel id; it requests the route and shows
 * SFCTravelRouteScheduleDialog over the started FragmentActivity. The first travel gets a route
 * answer, its dialog is found by tag and then closed. The second travel gets an error answer whose
 * errmsg is shown as a toast.
 */
package com.didi.sdk.business.core.sfc

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.sfc.pre.util.SFCTravelRouteDialogManager
import com.didi.sdk.business.testutil.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RouteDialogTest {
    private val local = LocalServer()

    @After
    fun tearDown() = local.shutdown()

    @Test
    fun routeOfATravelOpensOverTheTopActivityAndAFailureIsToasted() {
        // Answers are served in order: the route for t-1, then an error for t-2.
        local.answer("""{"errno":0,"data":{"title":"行程路线","stops":["望京","国贸"]}}""", """{"errno":3,"errmsg":"行程不存在"}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SFCTravelRouteDialogManager.processTravelRouteShowDialog("t-1")
        LocalServer.waitUntil { activity.supportFragmentManager.findFragmentByTag("SFCTravelRouteScheduleDialog") != null }
        // The travel id is sent as the travel_id query parameter.
        assertEquals("t-1", local.server.takeRequest().requestUrl!!.queryParameter("travel_id"))
        SFCTravelRouteDialogManager.closeRouteDialog()
        // Closing does not happen at once, so the test waits until the tag is gone.
        LocalServer.waitUntil { activity.supportFragmentManager.findFragmentByTag("SFCTravelRouteScheduleDialog") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("SFCTravelRouteScheduleDialog"))

        SFCTravelRouteDialogManager.processTravelRouteShowDialog("t-2")
        LocalServer.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("行程不存在", ShadowToast.getTextOfLatestToast())
    }
}
