/*
 * Checks SmartCallManager's configuration rule and the parameters two tracking helpers send to
 * OmegaSDK. The first test initializes with a full config, then shows that a config without a view
 * factory is refused with IllegalArgumentException while the earlier factory and status stay in
 * place. The second fires one dock event and one message event and reads the two newest tracked
 * events in call order.
 */
package com.didi.sdk.business.core.misc

import android.view.View
import com.didi.sdk.business.core.assistantwindow.AssistantWindowOmegaUtil
import com.didi.sdk.business.core.msg.util.HHMsgOmegaUtil
import com.didi.sdk.business.core.smartcall.api.integration.SmartCallConfig
import com.didi.sdk.business.core.smartcall.api.integration.SmartCallManager
import com.didi.sdk.business.core.smartcall.api.integration.SmartCallViewFactory
import com.didi.sdk.business.core.smartcall.api.integration.UploadCallStatus
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigsAndTrackingTest {

    @Test
    fun smartCallNeedsAViewFactoryAndKeepsTheEarlierConfigWhenRefused() {
        // Returning null is enough; only the identity of the factory is checked later.
        val factory = object : SmartCallViewFactory {
            override fun createSmartCallView(securityCallEntity: com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity): View? = null
        }
        val status = object : UploadCallStatus {}
        SmartCallManager.initialize(SmartCallConfig.build { setCreateSmartCallView(factory); setUploadCallStatus(status) })
        assertThrows(IllegalArgumentException::class.java) {
            // Without a view factory initialize throws, and the earlier config must survive the
            // refused call.
            SmartCallManager.initialize(SmartCallConfig.build { setUploadCallStatus(status) })
        }
        assertSame(factory, SmartCallManager.getSmartView())
        assertSame(status, SmartCallManager.getCallStatus())
    }

    @Test
    fun dockAndMessageEventsAreTrackedWithTheirParams() {
        AssistantWindowOmegaUtil.trackDockSwitch("home", "on", "boom")
        // The null second argument adds no attribute, so only page is tracked.
        HHMsgOmegaUtil.reportMsgItemSw("msg_center", null)
        // takeLast keeps call order: the dock event comes first and the message event second.
        val events = OmegaSDK.trackedEvents().takeLast(2)
        assertEquals("hh_dri_dock_sw", events[0].name)
        assertEquals(mapOf("page" to "home", "dock_status" to "on", "dock_status_sub" to "boom"), events[0].attrs)
        assertEquals("hh_msg_item_sw", events[1].name)
        assertEquals(mapOf("page" to "msg_center"), events[1].attrs)
    }
}
