/*
 * Runs a ticket login against a LocalServer that answers with the ERRNO_JUMP_WEB errno. It checks
 * that the ticket and the id-number field go out with the request. It also checks that this errno
 * reaches the caller through onReceiveResponse rather than onReceiveError.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.testutil.LocalServer
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didi.sdk.foundation.passport.model.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginRelativeBizTest {
    @Test
    fun ticketLoginSendsTicketAndIdNumberAndHandsBackTheErrno() {
        val local = LocalServer()
        local.answer("""{"errno":${LoginRelativeBiz.ERRNO_JUMP_WEB},"errmsg":"web"}""")
        var result: LoginResponse? = null
        LoginRelativeBiz().doLoginByTicket("tk", null, object : NetRequestCallback<LoginResponse> {
            override fun onReceiveResponse(id: String?, value: LoginResponse) { result = value }
            // On error the test stores a response with errno -1, so a failure shows up as a
            // mismatch instead of leaving the wait to time out.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { result = LoginResponse().apply { errno = -1 } }
        })
        // takeRequest blocks until the login request arrives, so it is read before waiting for the
        // callback.
        val sent = local.server.takeRequest()
        LocalServer.waitUntil { result != null }
        local.shutdown()
        assertTrue(sent.path!!.startsWith("/dLogin/index"))
        // The path and body are joined so the check passes whether the parameters travel in the
        // query or in a form body.
        val sentText = sent.path + sent.body.readUtf8()
        // A null id number is still sent, as an empty id_card_no= parameter.
        assertTrue(sentText, sentText.contains("token=tk") && sentText.contains("id_card_no="))
        assertEquals(LoginRelativeBiz.ERRNO_JUMP_WEB, result!!.errno)
    }
}
