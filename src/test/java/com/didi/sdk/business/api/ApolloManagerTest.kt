package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.other.recoverreport.ServingRecoverControlApollo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApolloManagerTest {

    @Test
    fun toggleChangesReachTheWatchersAndTheirStores() {
        Apollo.update("hhdriver_serving_recover_order_report_switch", true, "g", mapOf("duration" to 30.0))
        ServingRecoverControlApollo.getServingRecoverDuration()
        val store = StorageServiceFactory.get().getStorage("serving_recover_switch")
        assertEquals(true, store["SERVING_RECOVER_SWITCH", false])
        assertEquals(30, store["SERVING_RECOVER_DURATION", 0] as Int)

        store.put("SERVING_RECOVER_DURATION", 1)
        Apollo.update("other_toggle", true, "g", null)
        assertEquals(1, store["SERVING_RECOVER_DURATION", 0] as Int)

        Apollo.update("hhdriver_serving_recover_order_report_switch", false, "g", null)
        assertEquals(false, store["SERVING_RECOVER_SWITCH", true])
    }
}
