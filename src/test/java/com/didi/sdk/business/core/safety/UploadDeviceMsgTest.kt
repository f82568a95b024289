/*
 * Uploads an empty ReportMsg through UploadDeviceMsgManager to the local server, then checks the
 * request path and that the body's param field is the report's JSON, Base64-encoded without line
 * breaks.
 */
package com.didi.sdk.business.core.safety

import android.util.Base64
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.testutil.LocalServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UploadDeviceMsgTest {
    private val local = LocalServer()

    @After
    fun tearDown() = local.shutdown()

    @Test
    fun reportIsPostedAsBase64JsonInParam() {
        local.answer("""{"errno":0}""")
        UploadDeviceMsgManager.upload("bt", ReportMsg())
        // Waits up to 5 s for the upload to reach the server.
        val request = local.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/dUploadDeviceReportMsg", request.path)
        val param = JSONObject(request.body.readUtf8()).getString("param")
        // An empty ReportMsg serializes to {}, so decoding param gives exactly that.
        assertEquals("{}", String(Base64.decode(param, Base64.NO_WRAP)))
    }
}
