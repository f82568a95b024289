/*
 * Loads the SecurityReportApi service through ServiceLoader and checks that grab-order,
 * stop-charge and custom callback events reach SecurityWrapper, each tagged with the uid of the
 * logged-in driver. Only the last three recorded events are compared, since earlier tests in the
 * same VM may already have recorded others.
 */
package com.didi.sdk.business

import com.didi.sdk.business.api.SecurityReportApi
import com.didi.sdk.business.api.UserStore
import com.didi.security.wireless.adapter.SecurityWrapper
import com.didichuxing.foundation.spi.ServiceLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityReportTest {

    @Test
    fun startedServiceReportsOrderAndChargeEventsWithTheDriversUid() {
        UserStore.getInstance().login("tok", "u42", "139")
        val api = ServiceLoader.load(SecurityReportApi::class.java).get()
        api.reportGrabOrder("o-1")
        api.reportStopCharge("sn-9")
        api.getCallback().reportCustomEvent("shake")
        assertEquals(
            listOf("event_grab_order:o-1@u42", "event_stop_charge:sn-9@u42", "custom:shake@u42"),
            SecurityWrapper.reportedEvents().takeLast(3)
        )
    }
}
