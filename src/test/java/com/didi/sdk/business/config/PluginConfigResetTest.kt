/*
 * Shows that the PluginConfigReset push listener, found among the registered CommonPushListener
 * services, claims message type 22. On any received payload it requests the app config again from
 * the driver API URL, which here points at a LocalServer.
 */
package com.didi.sdk.business.config

import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.PushServiceProvider
import com.didi.sdk.business.config.plugin.PluginConfigReset
import com.didi.sdk.business.testutil.LocalServer
import com.didichuxing.foundation.spi.ServiceLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PluginConfigResetTest {
    private val local = LocalServer()

    @After
    fun tearDown() = local.shutdown()

    @Test
    fun configResetPushFetchesTheAppConfigAgain() {
        AppSettings.set("api_v1_driver_url", local.server.url("/").toString())
        local.answer("""{"errno":0,"data":{}}""")
        // first throws if no registered listener is a PluginConfigReset.
        val listener = ServiceLoader.load(PushServiceProvider.CommonPushListener::class.java).first { it is PluginConfigReset }
        assertEquals(22, listener.getTargetMsgType())
        // The payload is an empty JSON object, so the refetch does not depend on its contents.
        listener.onReceived("{}")
        val request = local.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertTrue(request.path!!.contains("dGetConfig/index"))
    }
}
