/*
 * Uses a local ServerSocket as the push endpoint, named through the push_host setting; signing in
 * makes the app connect to it. Frames are a 4-byte type, an 8-byte sequence, a 4-byte length, then
 * a Wire-encoded message. The tests cover messages in both directions and the online broadcast,
 * and closing the link on sign-out. They also cover a kick-off frame that triggers a push-ticket
 * request to a mock passport server, retried once after an internal error before the link reopens.
 * The last two check that a signed-out start connects nothing and how DMC messages are dispatched
 * to typed listeners.
 */
package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.messaging.MessageService
import com.didi.sdk.business.api.messaging.PushConfig
import com.didi.sdk.business.api.messaging.PushMessageCenter
import com.didi.sdk.business.api.messaging.model.TypedMessage
import com.didi.sdk.business.testutil.LocalServer
import com.didi.sdk.dpush.PushReceiverManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.didi.PushCenter
import com.didi.sdk.tpush.contrl.TPushController
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.didichuxing.foundation.spi.ServiceLoader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import com.squareup.wire.Wire
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.DataInputStream
import java.io.DataOutputStream
import java.math.BigInteger
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushCenterTest {
    /**
     * Port 0 picks a free port on loopback. The 5-second accept timeout makes a missing connection
     * fail instead of hanging.
     */
    private val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 5000 }

    /**
     * The host is set when the test instance is built, before any test body can open a link.
     */
    init {
        AppSettings.set("push_host", "127.0.0.1:${server.localPort}")
    }

    @After
    fun tearDown() {
        // Logging out first keeps sign-in state from carrying into the next test; the socket is
        // closed after.
        UserStore.getInstance().logout()
        server.close()
    }

    /**
     * readFully blocks until all of the declared length has arrived, so a frame is never parsed
     * half-read.
     */
    private fun DataInputStream.readFrame(): Triple<Int, Long, BinaryMsg> {
        val type = readInt()
        val seq = readLong()
        val body = ByteArray(readInt()).also { readFully(it) }
        return Triple(type, seq, Wire().parseFrom(body, BinaryMsg::class.java))
    }

    @Test
    fun signInOpensTheLinkThatCarriesMessagesBothWaysAndSignOutClosesIt() {
        val received = LinkedBlockingQueue<String>()
        val listener = object : CommonDiPushListener {
            // Type 7 matches the type of the BinaryMsg pushed below; the listener receives that
            // message's payload as a string.
            override fun getTargetMsgType() = 7
            override fun onReceived(msg: String?) { received.add(msg.orEmpty()) }
        }
        PushMessageCenter.getReceiver().register(listener)
        // The online broadcast is delivered on the main looper, so it is only checked after idling
        // it.
        var online = false
        PushCenter.registerPushOnlineReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { online = true }
        })
        // Signing in is what opens the link; accept blocks until the app connects.
        UserStore.getInstance().login("tk", "u1", "138")
        val socket = server.accept().apply { soTimeout = 5000 }
        val input = DataInputStream(socket.getInputStream())
        val output = DataOutputStream(socket.getOutputStream())

        val push = BinaryMsg.Builder().type(7).payload("""{"oid":"9"}""".encodeUtf8()).build().toByteArray()
        output.writeInt(MsgType.kMsgTypeCommonMessageReq.value)
        output.writeLong(1)
        output.writeInt(push.size)
        output.write(push)
        output.flush()
        assertEquals("""{"oid":"9"}""", received.poll(5, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(online)

        // The current city becomes the default for outgoing binary messages: "55" is stored both
        // as city_id 55L and as location_cityid "55".
        LocationInfo.getInstance().updateCity("55", "Harbour")
        // The returned sequence number equals the one written into the frame.
        val seq = PushCenter.sendBinaryMessage(256, BinaryMsg.Builder().type(3).build())
        val (type, sentSeq, sent) = input.readFrame()
        assertEquals(256, type)
        assertEquals(BigInteger.valueOf(sentSeq), seq)
        assertEquals(55L, sent.city_id)
        assertEquals("55", sent.location_cityid)

        // An explicit city_id of 9 is kept as it is.
        PushCenter.sendBinaryMessage(256, BinaryMsg.Builder().type(3).city_id(9L).build())
        assertEquals(9L, input.readFrame().third.city_id)
        // A raw message has the current city written over its own, so 9 arrives as 55.
        PushCenter.sendRawMessage(256, BinaryMsg.Builder().type(4).city_id(9L).build().toByteArray())
        assertEquals(55L, input.readFrame().third.city_id)

        UserStore.getInstance().logout()
        // Signing out closes the connection, so the server side reads end of stream (-1).
        assertEquals(-1, input.read())
        PushMessageCenter.getReceiver().unregister(listener)
    }

    @Test
    fun kickOffAsksForANewTicketOnceMoreOnAnInternalErrorThenReopensTheLink() {
        // Each test boots the app again while the push link stand-in lives on: keep only this app's link watcher.
        val watchers = TPushController::class.java.getDeclaredField("listeners").apply { isAccessible = true }
        (watchers.get(TPushController.getInstance()) as MutableSet<*>).clear()
        // Restarting with this test's application binds the push center to the app that is now
        // current.
        PushCenter.release()
        PushCenter.init(RuntimeEnvironment.getApplication())
        val passport = MockWebServer().apply { start() }
        AppSettings.set("passport_host", passport.url("/").toString())
        // The first answer, errno 50000, is treated as an internal error and leads to exactly one
        // more ticket request, which gets errno 0.
        passport.enqueue(MockResponse().setBody("""{"errno":50000}"""))
        passport.enqueue(MockResponse().setBody("""{"errno":0}"""))
        // The state's callback adds lang=zh to the push-id upload parameters.
        val service = ServiceLoader.load(MessageService::class.java).get()
        service.setState(PushConfig(RuntimeEnvironment.getApplication(), "", true, object : PushConfig.Callback {
            override fun getExtraPushUploadParams() = mapOf("lang" to "zh")
            override fun getNotificationConfigProvider() = null
        }))
        try {
            // Caller parameters are merged with the callback's extras.
            assertEquals(mapOf("a" to 1, "lang" to "zh"), PushFlavorConfig.resolvePushIdUploadParams(mutableMapOf("a" to 1)))
            UserStore.getInstance().login("tk", "u1", "138")
            DataOutputStream(server.accept().getOutputStream()).apply {
                // The close frame has sequence 0, length 4 and a body that is the single int
                // ERROR_KICK_OFF.
                writeInt(TPushController.FRAME_CLOSE); writeLong(0); writeInt(4); writeInt(TPushController.ERROR_KICK_OFF); flush()
            }
            val ask = passport.takeRequest(5, TimeUnit.SECONDS)!!
            // The ticket request goes to pushTicket, and its q parameter is JSON carrying the
            // login ticket "tk".
            assertEquals("/passport/login/v5/pushTicket", ask.requestUrl!!.encodedPath)
            assertTrue(ask.requestUrl!!.queryParameter("q")!!.contains("\"ticket\":\"tk\""))
            // A 50 ms timeout lets the polling loop retry accept quickly until the reconnect
            // arrives.
            server.soTimeout = 50
            assertTrue(LocalServer.waitUntil { runCatching { server.accept() }.isSuccess })
            // Two requests were made: the one answered 50000 and its retry.
            assertEquals(2, passport.requestCount)
        } finally {
            // The service state is shared beyond this test, so it is cleared even when an
            // assertion fails.
            service.setState(null)
            passport.shutdown()
        }
    }

    @Test
    fun signedOutStartOpensNothing() {
        // No user is signed in here, because the previous tearDown logged out.
        PushCenter.startPush(false)
        // Staying quiet for 300 ms counts as no connection.
        server.soTimeout = 300
        try {
            server.accept()
            throw AssertionError("push connected while signed out")
        } catch (expected: SocketTimeoutException) {
        }
        assertFalse(PushCenter.isConnected())
    }

    /**
     * Because every parameter has a default, the JVM class also has a no-argument constructor.
     */
    class Order(val oid: String? = null)

    @Test
    fun dmcMessagesReachListenersOfTheirTypeWithParsedBodiesAndBadBodiesAreDropped() {
        val got = mutableListOf<String?>()
        val listener = object : DmcDiPushListener<Order> {
            override fun onReceived(dmcMsg: TypedMessage<Order>) { got += dmcMsg.msgId + ":" + dmcMsg.body.oid }
            override fun getTargetMsgTypes() = intArrayOf(991005)
        }
        PushCenter.registerDmcPushListener(listener)
        /**
         * Frames are handed straight to the receiver manager without the socket, and each msg_id
         * is built from the type.
         */
        fun push(type: String, body: String) = PushReceiverManager.getInstance().dispatch(MsgType.kMsgTypeDmcMessageReq.value,
            UnifyReq.Builder().msg_id("m-$type").msg_type(type).msg_body(body).build().toByteArray())
        push("991005", """{"oid":"42"}""")
        /**
         * Type 991006 is not among the listener's types, so it is not delivered.
         */
        push("991006", """{"oid":"43"}""")
        /**
         * A body that fails to parse is dropped without a callback.
         */
        push("991005", "not json")
        PushCenter.unregisterDmcPushListener(listener)
        assertEquals(listOf<String?>("m-991005:42"), got)
    }
}
