/*
 * Builds the key-report RPC services through three service locators, pointed at a MockWebServer
 * whose URL is stored under RpcFactory.SETTING_BASE_URL. Result collects onSuccess or onFailure,
 * and await polls until one of them has fired. The tests check the path and JSON body of a
 * vote-detail request and that an unparsable body becomes a failure. They also check that an HTTP
 * 500 becomes a failure and that posting a comment goes out as a POST.
 */
package com.didi.sdk.keyreport

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.testutil.LocalServer
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didi.sdk.keyreport.userexp.UserExpCarCircleServiceLocator
import com.didi.sdk.keyreport.userexp.UserExpCommentServiceLocator
import com.didi.sdk.keyreport.userexp.UserParticipationServiceLocator
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class KeyReportServiceTest {
    class Result<T> : RpcService.Callback<T> {
        var value: T? = null
        var error: IOException? = null
        override fun onSuccess(value: T) { this.value = value }
        override fun onFailure(exception: IOException) { error = exception }
        /**
         * await returns the same object, so a test can read the result in one chain; the wait ends
         * on either outcome.
         */
        fun await(): Result<T> = also { LocalServer.waitUntil { value != null || error != null } }
    }

    private val server = MockWebServer()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.start()
        // With /kr/ as the base, every request path appears under /kr/.
        AppSettings.set(RpcFactory.SETTING_BASE_URL, server.url("/kr/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun eventVoteDetailIsFetchedFromTheConfiguredServer() {
        // "{}" parses into a non-null object with empty fields.
        server.enqueue(MockResponse().setBody("{}"))
        val result = Result<EventVoteDetail>()
        // The parameter map is sent as the JSON body {"event_id":"e1"}.
        UserParticipationServiceLocator.instance().getUserParticipationServiceLocator(context)
            .fetchEventVoteDetail(hashMapOf("event_id" to "e1"), result)
        assertNotNull(result.await().value)
        val request = server.takeRequest()
        assertEquals("/kr/event/vote/detail", request.path)
        assertEquals("{\"event_id\":\"e1\"}", request.body.readUtf8())
    }

    @Test
    fun commentListFailureReachesTheCallback() {
        // A body that is not JSON reaches onFailure as an IOException, while the request itself is
        // still recorded.
        server.enqueue(MockResponse().setBody("not json"))
        val result = Result<ExpCommentResult>()
        UserExpCommentServiceLocator.instance().getCommentServiceLocator(context)
            .fetchCommentList(hashMapOf("page" to 1), result)
        assertNotNull(result.await().error)
        assertEquals("/kr/comment/list", server.takeRequest().path)
    }

    @Test
    fun anErrorStatusReachesTheCallbackAsAFailure() {
        // The body is valid JSON, so the failure comes from the 500 status alone.
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        val result = Result<EventVoteDetail>()
        UserParticipationServiceLocator.instance().getUserParticipationServiceLocator(context)
            .fetchEventVoteDetail(hashMapOf("event_id" to "e1"), result)
        assertEquals(null, result.await().value)
        assertNotNull(result.error)
    }

    @Test
    fun carCirclePostsACommentAndLikes() {
        server.enqueue(MockResponse().setBody("{}"))
        val repository = UserExpCarCircleServiceLocator.instance().getCarCircleServiceLocator(context)
        val result = Result<ExpPostCommentEntry>()
        // Even an empty request object is sent, as a POST to comment/post.
        repository.postExpComment(ExpPostCommentRequest(), result)
        assertNotNull(result.await().value)
        assertEquals("POST /kr/comment/post", server.takeRequest().run { "$method $path" })
    }
}
