/*
 * Tests the state-detection view model against a local HTTP server. startDetect sends a request,
 * and the result then arrives as a push through handlePush, which fills stateDetectData and stops
 * a 20-second timeout. requestCyborgOrderAndHotMapRecommend sends two requests at once and
 * publishes both blocks in stateDetectCommonData; a block whose request fails is published as null
 * rather than failing the model. The last test renders one strong-info item through a view binder
 * created by class name and checks that its button opens the item's URL.
 */
package com.didi.sdk.business.core.statedetection

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.didi.sdk.business.testutil.LocalServer
import me.drakeet.multitype.MultiTypeAdapter
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StateDetectTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own server and its
     * own base URL.
     */
    private val local = LocalServer()

    @After
    fun tearDown() = local.shutdown()

    /**
     * This is one strong-info item of type 4 with a button. The first test embeds it in a push,
     * and the last test parses it directly with Gson.
     */
    private val strongJson = """[{"type":4,"title":"账号未注册","subtitle":"请先完成注册","button":{"text":"去注册","url":"app://register"}}]"""

    @Test
    fun pushedResultCancelsTheTimeoutAndCommonBlocksLoadTogether() {
        local.answer("""{"errno":0}""")
        val vm = StateDetectViewModel()
        vm.startDetect()
        // Waiting until the request has reached the server makes the push arrive after detection
        // has started.
        LocalServer.waitUntil { local.server.requestCount == 1 }
        // strong_info is sent as a quoted JSON string rather than a nested array, so the view
        // model has to parse that field a second time to get the item list.
        vm.handlePush("""{"status":2,"text":"无法听单","level":1,"strong_info":${org.json.JSONObject.quote(strongJson)},"flag":1}""")
        assertEquals("账号未注册", vm.stateDetectData.value!!.strongInfo!!.single().title)
        // Idling past the 20-second limit shows the push cancelled the timeout: without that, the
        // status would become Timeout instead of staying null.
        shadowOf(Looper.getMainLooper()).idleFor(21, TimeUnit.SECONDS)
        assertNull(vm.stateDetectStatus.value)

        // The two requests go out together, so each answer is picked by its path, not by arrival order.
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("dGetSelectorOrderList"))
                    """{"errno":0,"data":{"title":"附近订单","orders":[{"from":"A","to":"B"},{"from":"C","to":"D"}]}}"""
                else """{"errno":0,"data":[{"name":"火车站"}]}""")
        }
        vm.requestCyborgOrderAndHotMapRecommend(true)
        // The test waits only on Success and then reads both blocks, so it relies on both being
        // published by the time Success is set.
        LocalServer.waitUntil { vm.stateDetectStatus.value == StatusResult.Success }
        assertEquals(2, vm.stateDetectCommonData.value!!.orderList!!.orders!!.size)
        assertEquals("火车站", vm.stateDetectCommonData.value!!.recommendList!!.single().name)
    }

    @Test
    fun failedCommonBlockRequestsPublishEmptyBlocksWithoutFailingTheViewModel() {
        // The first request to arrive gets HTTP 500 and the second gets a non-JSON body. Which
        // block gets which answer depends on arrival order, but both must end up null.
        local.server.enqueue(MockResponse().setResponseCode(500))
        local.answer("not json")
        val vm = StateDetectViewModel()
        var crash: Throwable? = null
        // The default handler is replaced so that an exception thrown on a worker thread is
        // captured here instead of escaping the test unseen. The finally block restores the
        // previous handler for later tests.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            vm.requestCyborgOrderAndHotMapRecommend(true)
            // Both requests must have been served and a value published before the blocks are
            // inspected.
            LocalServer.waitUntil { local.server.requestCount == 2 && vm.stateDetectCommonData.value != null }
            // A final idle runs any main-thread work posted after the value, so a crash there
            // would still be caught before the handler is restored.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertNull(crash)
        assertNull(vm.stateDetectCommonData.value!!.orderList)
        assertNull(vm.stateDetectCommonData.value!!.recommendList)
    }

    @Test
    fun noPushWithinTwentySecondsTimesOutAndAFailedStartFails() {
        // The answers are served in order: the first startDetect gets errno 0 and the second gets
        // errno 1.
        local.answer("""{"errno":0}""", """{"errno":1}""")
        val vm = StateDetectViewModel()
        vm.startDetect()
        // With no push, exactly 20 seconds of main-looper time is enough to reach Timeout.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS)
        assertEquals(StatusResult.Timeout, vm.stateDetectStatus.value)
        // The second start receives errno 1 from the queue, and the status becomes Failure.
        vm.startDetect()
        LocalServer.waitUntil { vm.stateDetectStatus.value == StatusResult.Failure }
        assertEquals(StatusResult.Failure, vm.stateDetectStatus.value)
    }

    @Test
    fun unregisteredAccountBlockShowsItsButtonWhichOpensTheRegistration() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The binder is created through its name and its Context constructor, then registered as
        // the renderer for StrongInfo items.
        val binder = Class.forName("com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.DriverAccountStatusUnregisterViewBinder")
            .getDeclaredConstructor(android.content.Context::class.java).newInstance(activity)
        val info = com.google.gson.Gson().fromJson(strongJson, Array<StateDetectBean.StrongInfo>::class.java)
        val adapter = MultiTypeAdapter().apply {
            @Suppress("UNCHECKED_CAST")
            register(StateDetectBean.StrongInfo::class.java, binder as me.drakeet.multitype.ItemViewBinder<StateDetectBean.StrongInfo, *>)
            // The second item is built from only a type and a title and has no button, so its
            // button view must be hidden.
            items = listOf(info[0], StateDetectBean.StrongInfo(5, "无按钮"))
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 1920) })
        // Measuring and laying out by hand makes the RecyclerView create its child views now;
        // children 0 and 1 are the views for items 0 and 1.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val button = list.getChildAt(0).findViewById<TextView>(R.id.button)
        assertEquals("去注册", button.text.toString())
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.button).visibility)
        // The click must start an activity whose intent data is the button's url from the JSON.
        button.performClick()
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("app://register", opened.dataString)
    }
}
