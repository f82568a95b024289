/*
 * Checks the assistant's analytics reporting, phrase picking and dialog building.
 * AssistantReporter calls are read back through OmegaSDK.trackedEvents(), whose last entry is the
 * event just sent. FeatureSwitch is global and decides whether g_BizId is attached, so each
 * reporting test sets it first. TipTextManager and DialogBuilder are exercised directly.
 */
package com.didi.map.sdk.assistant

import android.os.Looper
import android.widget.TextView
import com.didi.map.sdk.assistant.business.AssistantReporter
import com.didi.map.sdk.assistant.config.FeatureSwitch
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AssistantTest {

    /**
     * Events pile up across tests, so only the newest one is meaningful after each report call.
     */
    private fun lastEvent() = OmegaSDK.trackedEvents().last()

    @Test
    fun activationIsReportedWithItsLocationAndDrivingBizIdWhenSwitchedOn() {
        FeatureSwitch.setEnabled(true)
        val poi = RpcPoiBaseInfo().apply { lng = 116.3; lat = 39.9 }
        AssistantReporter.reportActive(poi, "car-1", "home", "voice", "s-1")

        val event = lastEvent()
        assertEquals("pub_navi_hmi_didi_assistant_active_en", event.name)
        // Location is written as "lng,lat", longitude first: 116.3, then 39.9.
        assertEquals("116.3,39.9", event.attrs["location"])
        assertEquals("car-1", event.attrs["user_id"])
        assertEquals("driving", event.attrs["g_BizId"])
    }

    @Test
    fun listenEndMapsItsTypeToAMethodAndOmitsBizIdWhenSwitchedOff() {
        FeatureSwitch.setEnabled(false)
        // Each listen type maps to one method code (1 to v, 2 to c, 4 to f, 7 to a); the event is
        // read right after each call because the next call replaces it as the last event.
        val methods = listOf(1, 2, 4, 7).map {
            AssistantReporter.reportListenEx(null, "nav", "car-1", "s-2", it)
            lastEvent().attrs["method"]
        }
        assertEquals(listOf("v", "c", "f", "a"), methods)
        // A null location is reported as an empty string rather than left out.
        assertEquals("", lastEvent().attrs["location"])
        assertFalse(lastEvent().attrs.containsKey("g_BizId"))
    }

    @Test
    fun phrasesArePickedOnlyFromNonEmptyLists() {
        val tips = TipTextManager.getInstance()
        // A key registered with an empty list counts as having no phrases, and an unknown key
        // yields TipTextManager.EMPTY.
        tips.putPhrases("empty", emptyList())
        assertFalse(tips.hasPhrases("empty"))
        assertEquals(TipTextManager.EMPTY, tips.pickPhrase("unknown"))

        tips.putPhrases("greet", listOf("hi", "hello"))
        assertTrue(tips.hasPhrases("greet"))
        // The pick is not fixed, so the test only requires one of the listed phrases.
        assertTrue(tips.pickPhrase("greet") in listOf("hi", "hello"))
    }

    @Test
    fun builtDialogShowsItsContentAndReportsDismissal() {
        val context = RuntimeEnvironment.getApplication()
        var dismissed = false
        val content = TextView(context)
        val dialog = DialogBuilder.create()
            .setContentView(content)
            .setOnDismissListener { dismissed = true }
            .build(context)
        dialog.show()
        // Idling the main looper lets the window attach the content view before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(content.isAttachedToWindow)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
    }
}
