/*
 * Drives the SMS multi-factor presenter against a local mock HTTP server and checks two things:
 * the JSON bodies it posts, and the callbacks it makes on a recording view. Each test queues one
 * canned reply, clears the view's call log, triggers a presenter method and waits for the view's
 * hide callback. It then parses the one request the server received. The fake view supplies a
 * fixed messenger and typed code, so every token, phone, scene and code value asserted below
 * traces back to those fixed values.
 */
package com.didi.unifylogin.mfa

import android.util.Base64
import com.didi.one.unifylogin.login.R
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.testutil.LocalServer
import com.didi.unifylogin.base.model.FragmentMessenger
import com.didi.unifylogin.view.ability.IVerifyCodeView
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiFactorPresenterTest {
    /**
     * JUnit builds a fresh instance per test, so each test gets its own server, started in setUp
     * and shut down in tearDown.
     */
    private val server = MockWebServer()
    private val view = View()
    private lateinit var presenter: MultiFactorPresenter

    class View : IVerifyCodeView {
        /**
         * Ordered log of view callbacks; assertions compare the whole list, so an extra or
         * reordered callback fails the test.
         */
        val calls = mutableListOf<String>()
        /**
         * Fixed messenger the presenter reads token, phone, country code and scene from.
         */
        private val messenger = FragmentMessenger().apply { token = "mfa-t"; phone = "13800000000"; countryCode = 86; scene = 3 }
        override fun getMessenger() = messenger
        override fun showLoading(msg: String?) {}
        /**
         * "hide" is the marker answer waits for, so the request can only be inspected once the
         * presenter has called hideLoading.
         */
        override fun hideLoading() { calls += "hide" }
        override fun showError(msg: String?) { calls += "error $msg" }
        override fun showToast(resId: Int) { calls += "toast $resId" }
        override fun getCode() = "1234"
        override fun showErrorCode(state: Int) { calls += "code $state" }
        override fun onCodeInvalid() { calls += "invalid" }
        override fun startCountDown() { calls += "countdown" }
    }

    @Before
    fun setUp() {
        server.start()
        // Points the passport base URL at the mock server so every presenter request lands there.
        AppSettings.set("passport_base_url", server.url("/passport/").toString())
        // Logs in user u1, whose id then appears as uid in the SMS request.
        UserStore.getInstance().login("tk", "u1", "13800000000")
        presenter = MultiFactorPresenter(view, RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Clears the call log first so assertions see only this call's callbacks; takeRequest blocks
     * until the request has arrived. A non-200 code lets a test simulate a failing server.
     */
    private fun answer(body: String, code: Int = 200, call: () -> Unit): JsonObject {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        view.calls.clear()
        call()
        // The reply is handled off the test thread, so the test waits on the hide marker rather
        // than a fixed delay.
        LocalServer.waitUntil { "hide" in view.calls }
        return JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject
    }

    @Test
    fun smsCodeIsRequestedAndTheCountdownStarts() {
        val sent = answer("""{"errno":0,"code_type":1,"prompt":"Sent to 138****0000","voiceSupport":true}""") { presenter.requestSms(0) }
        // smsSendType 0 echoes the argument to requestSms; the phone goes in clear because no
        // public key is set in this test.
        assertEquals(listOf("mfa-t", "u1", "86", "13800000000", "0"), listOf("token", "uid", "countryCode", "phone", "smsSendType").map { sent[it].asString })
        assertEquals(listOf("hide", "countdown", "toast ${R.string.login_unify_send_sms_code_success}"), view.calls)
        assertEquals(Triple(1, "Sent to 138****0000", true), view.messenger.let { Triple(it.codeType, it.prompt, it.voiceSupport) })

        // A nonzero errno is a failure: the view gets code state 0 followed by the server's error
        // text.
        answer("""{"errno":40001,"error":"Too many codes"}""") { presenter.requestSms(0) }
        assertEquals(listOf("hide", "code 0", "error Too many codes"), view.calls)
    }

    @Test
    fun phoneGoesEncryptedWhenTheServerKeyIsSet() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
        // With a public key in settings the presenter sends encryptedPhone instead of phone.
        AppSettings.set("login_phone_public_key", Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP))
        val sent = answer("""{"errno":0}""") { presenter.requestSms(0) }
        assertFalse(sent.has("phone"))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        // Decrypting with the matching private key proves the phone was RSA-encrypted with PKCS1
        // padding and then Base64 encoded.
        assertEquals("13800000000", String(cipher.doFinal(Base64.decode(sent["encryptedPhone"].asString, Base64.DEFAULT))))
    }

    @Test
    fun typedCodeIsCheckedByThePassportServer() {
        val checked = answer("""{"errno":0}""") { presenter.nextOperate() }
        // scene 3 and the token come from the fake messenger, the code from getCode.
        assertEquals(listOf("1234", "3", "mfa-t"), listOf("code", "scene", "token").map { checked[it].asString })
        assertEquals(listOf("hide", "toast ${R.string.login_unify_verify_success}", "code -1"), view.calls)
        // On success the tracked result event carries error 0.
        assertEquals(0, OmegaSDK.trackedEvents().last { it.name == "pub_passport_mfa_sms_result_sw" }.attrs["error"])

        // errno 41073 is treated as a wrong code: the error text is shown and then onCodeInvalid
        // is called.
        answer("""{"errno":41073,"error":"Wrong code"}""") { presenter.nextOperate() }
        assertEquals(listOf("hide", "error Wrong code", "invalid"), view.calls)

        // An empty 503 reply counts as a network failure: only the generic network toast follows
        // hide.
        answer("", code = 503) { presenter.nextOperate() }
        assertEquals(listOf("hide", "toast ${R.string.login_unify_net_error}"), view.calls)
    }
}
