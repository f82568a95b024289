/*
 * Covers the order-boom privilege feature from request to row. The first test lets
 * PrivilegeListViewModel fetch from the local server, waits for its LiveData to fill, reads the
 * query it sent, then shows that a blank date leaves the data null without a new request. The
 * second registers PrivilegeCommonChildViewHolder in a MultiTypeAdapter with a click callback,
 * lays out one row and checks its texts, the callback and the VIEW intent for the row's URL.
 */
package com.didi.sdk.business.core.home

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeCommonChildViewHolder
import com.didi.sdk.business.core.home.orderboom.viewmodel.PrivilegeListViewModel
import com.didi.sdk.business.testutil.LocalServer
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.content.Intent
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class OrderBoomTest {
    /**
     * Each test queues its answers here; tearDown shuts it down after every test.
     */
    private val local = LocalServer()

    @After
    fun tearDown() = local.shutdown()

    @Test
    fun privilegeListIsRequestedForDateAndRangeAndBlankInputPublishesNothing() {
        local.answer("""{"errno":0,"data":{}}""")
        val vm = PrivilegeListViewModel()
        // Both the date and the time range go into the request; the range travels as boom_range.
        vm.requestPrivilegeList("2024-05-01", "18-20")
        LocalServer.waitUntil { vm.privilegeData.value != null }
        // The first recorded request is the one that was just answered.
        val url = local.server.takeRequest().requestUrl!!
        assertEquals("18-20", url.queryParameter("boom_range"))
        // A blank date leaves privilegeData null and sends nothing, so the server still counts a
        // single request.
        vm.requestPrivilegeList("", "18-20")
        assertNull(vm.privilegeData.value)
        assertEquals(1, local.server.requestCount)
    }

    @Test
    fun privilegeRowShowsItsTextsAndAClickOpensItsPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicked = mutableListOf<PrivilegeChildItem>()
        val adapter = MultiTypeAdapter().apply {
            // Clicked items are collected so the test can check which item the row passed back.
            register(PrivilegeChildItem::class.java, PrivilegeCommonChildViewHolder { clicked += it })
            // The first argument is the title and the last the page URL; the row shows the title
            // at child 0 and the third text at child 2.
            items = listOf(PrivilegeChildItem("加速", "x2", "两倍", "https://example.invalid/p"))
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 1920) })
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0) as LinearLayout
        assertEquals("加速", (row.getChildAt(0) as TextView).text.toString())
        assertEquals("两倍", (row.getChildAt(2) as TextView).text.toString())
        // One click both calls back with the item and starts an ACTION_VIEW intent for its URL.
        row.performClick()
        assertEquals("加速", clicked.single().title)
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.invalid/p", opened.dataString)
    }
}
