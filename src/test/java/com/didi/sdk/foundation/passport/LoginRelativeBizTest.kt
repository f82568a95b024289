package com.didi.sdk.foundation.passport

import android.os.Looper
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didi.sdk.foundation.passport.model.LoginResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginRelativeBizTest {
    @Test
    fun ticketLoginSendsTicketAndIdNumberAndHandsBackTheErrno() {
        val server = MockWebServer().apply { start() }
        AppSettings.set(NetClient.BASE_URL_SETTING, server.url("/api/").toString())
        server.enqueue(MockResponse().setBody("""{"errno":${LoginRelativeBiz.ERRNO_JUMP_WEB},"errmsg":"web"}"""))
        var result: LoginResponse? = null
        LoginRelativeBiz().doLoginByTicket("tk", null, object : NetRequestCallback<LoginResponse> {
            override fun onReceiveResponse(id: String?, value: LoginResponse) { result = value }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { result = LoginResponse().apply { errno = -1 } }
        })
        val sent = server.takeRequest()
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        server.shutdown()
        assertTrue(sent.path!!.startsWith("/api/dLogin/index"))
        val sentText = sent.path + sent.body.readUtf8()
        assertTrue(sentText, sentText.contains("token=tk") && sentText.contains("id_card_no="))
        assertEquals(LoginRelativeBiz.ERRNO_JUMP_WEB, result!!.errno)
    }
}
