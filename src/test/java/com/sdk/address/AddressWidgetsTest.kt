/*
 * Drives address widgets and helpers under Robolectric against one activity built in the resumed
 * state. The widgets are the home/company row, the empty panel, destination cards, the transit
 * label row, the clear-icon accessibility helper, the departure countdown, the tracking helper and
 * the scroll exposure helper. Most tests record callbacks into a list and compare the whole
 * sequence at the end, so order and duplicates both count. Tracking checks read
 * OmegaSDK.trackedEvents() and look only at events added during the test. Tests that depend on
 * layout set a content view and idle the main looper before measuring.
 */
package com.sdk.address

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.NestedScrollView
import android.widget.LinearLayout
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.address.address.confirm.departure.CountDownTimerListener
import com.sdk.address.address.confirm.departure.DepartureCountDownTimer
import com.sdk.address.address.confirm.destination.card.DestinationHeadViewHolder
import com.sdk.address.address.confirm.destination.card.DestinationItemViewHolder
import com.sdk.address.address.confirm.destination.card.PoiAddress
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.util.CommonAddressTrack
import com.sdk.address.util.NestScrollViewExposeHelper
import com.sdk.address.widget.EmptyViewItem
import com.sdk.address.widget.TransitLinearLayout
import com.sdk.address.widget.clear.ClearAccessibilityHelper
import com.sdk.address.widget.empty.EmptyView
import com.sdk.poibase.model.ContentAndColor
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.RpcPoiExtendInfo
import com.sdk.poibase.model.common.RpcCommonPoi
import com.sdk.poibase.model.poi.AddressAttribute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AddressWidgetsTest {

    /**
     * setup takes the activity through resume, so content views set later are laid out once the
     * main looper idles.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun homeCompanyRowPromptsToSetThenShowsTheAddressAndReportsTaps() {
        val taps = mutableListOf<String>()
        val row = HomeCompanyItemView(activity)
        // The item type 3 comes back in each callback, which the strings "set3" and "menu3" check.
        row.initView(3, object : HomeCompanyItemView.IClickHomeCompanyItemCallback {
            override fun onClickToSet(itemType: Int) { taps += "set$itemType" }
            override fun onClickMenu(itemType: Int) { taps += "menu$itemType" }
        })
        // With null data the row is in its prompt-to-set state, so tapping the set area reports
        // onClickToSet.
        row.updateViewWithData(null)
        row.findViewById<View>(R.id.home_company_item_to_set_hot_area).performClick()
        row.updateViewWithData(RpcCommonPoi().apply { displayName = "Home St 1" })
        assertEquals("Home St 1", row.findViewById<TextView>(R.id.home_company_item_address_view).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.home_company_item_to_set_view).visibility)
        // Once data is shown, the revise area reports onClickMenu, so taps holds exactly one of
        // each, in order.
        row.findViewById<View>(R.id.home_company_item_revise_hot_area).performClick()
        assertEquals(listOf("set3", "menu3"), taps)
    }

    @Test
    fun emptyPanelRetriesOnlyWhenEnabledAndReportsListAddresses() {
        val events = mutableListOf<String>()
        // The size is taken before the view is built, so only events from this test are compared.
        val tracked = OmegaSDK.trackedEvents().size
        val view = EmptyView<String>(activity)
        view.setEmptyClickListener { events += "retry" }
        view.setEmptyAddressListener(object : EmptyView.EmptyAddressListener<String> {
            override fun onAddressClick(addressData: String) { events += addressData }
            override fun onAddClick() { events += "add" }
        })
        view.showError("No network")
        assertEquals("No network", view.findViewById<TextView>(R.id.text_error_title).text.toString())
        view.findViewById<View>(R.id.layout_error).performClick()
        // With error clicks disabled, the second click on the error layout adds nothing.
        view.setEnsbleErrorViewClick(false)
        view.findViewById<View>(R.id.layout_error).performClick()
        val list = view.findViewById<ListView>(R.id.list_error)
        list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1,
            listOf(EmptyViewItem(1, "Airport"), EmptyViewItem(2, null), EmptyViewItem(4, "x")))
        // Across the three rows, only "Airport" and a second "retry" are recorded, so one row
        // reports nothing.
        for (i in 0..2) list.performItemClick(null, i, i.toLong())
        // The add entry's title click reaches onAddClick, and the two common-address events are
        // expected among the new tracked events.
        view.showAddAddress("Office", "Road 2", 1)
        view.findViewById<View>(R.id.report_add_new_title).performClick()
        assertEquals(listOf("retry", "Airport", "retry", "add"), events)
        val names = OmegaSDK.trackedEvents().drop(tracked).map { it.name }
        assertTrue(names.containsAll(listOf("map_addr_add_common_sw", "map_addr_add_common_ck")))
    }

    @Test
    fun destinationCardColoursTheContentRangesAndTheTag() {
        val parent = FrameLayout(activity)
        val head = DestinationHeadViewHolder(parent)
        val poi = RpcPoi(RpcPoiBaseInfo().apply { displayname = "Gate A"; lat = 39.9; lng = 116.3 })
        poi.extend_info = RpcPoiExtendInfo().apply {
            dropOffCardInfo = RpcPoiExtendInfo.DropOffCardInfo().apply {
                cardTop = RpcPoiExtendInfo.CardText().apply { content = "Go here"; contentColor = "#FF0000" }
                cardBottom = RpcPoiExtendInfo.CardText().apply {
                    content = "Walk 100m"
                    // Only one span results, starting at 5, so the attribute at location 0 with
                    // colour "green" adds none.
                    contentattribute.add(AddressAttribute().apply { color = "#00FF00"; location = 5; length = 4 })
                    contentattribute.add(AddressAttribute().apply { color = "green"; location = 0; length = 4 })
                }
            }
            recTag = RpcPoiExtendInfo.RecTag().apply { name = "Best"; contentColor = "#0000FF"; backgroundColor = "#FFFFFF" }
        }
        head.setItem(poi)
        val title = head.itemView.findViewById<TextView>(R.id.destination_guide_head_title)
        // The top text's contentColor "#FF0000" becomes the title colour.
        assertEquals(Color.RED, title.currentTextColor)
        val content = head.itemView.findViewById<TextView>(R.id.destination_guide_head_content).text as Spanned
        val spans = content.getSpans(0, content.length, ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(5, content.getSpanStart(spans[0]))

        val item = DestinationItemViewHolder(parent)
        item.setItem(PoiAddress(poi, true))
        val label = item.itemView.findViewById<TextView>(R.id.destination_item_label)
        assertEquals(View.VISIBLE, label.visibility)
        // The tag's contentColor "#0000FF" colours the label, which is visible because the poi has
        // a tag.
        assertEquals(Color.BLUE, label.currentTextColor)
        val name = item.itemView.findViewById<TextView>(R.id.destination_item_name)
        // "#FF00AA" is not among the poi's values, so the name colour comes from the holder or its
        // layout.
        assertEquals(Color.parseColor("#FF00AA"), name.currentTextColor)
        // The item is attached and laid out so the label takes real width before the rebind below.
        activity.setContentView(item.itemView)
        ShadowLooper.idleMainLooper()
        // Rebound to a row without a tag, the name drops the width the label left it.
        item.setItem(PoiAddress(RpcPoi(RpcPoiBaseInfo().apply { displayname = "Gate B" }), false))
        ShadowLooper.idleMainLooper()
        assertEquals(Int.MAX_VALUE, name.maxWidth)
    }

    @Test
    fun transitLabelsStopWhenTheRowIsFull() {
        val row = TransitLinearLayout(activity)
        // The row gets a fixed 120 by 40 size, too narrow for ten labels.
        activity.setContentView(FrameLayout(activity).apply { addView(row, FrameLayout.LayoutParams(120, 40)) })
        ShadowLooper.idleMainLooper()
        // underLineColor "bad" is not a parseable colour, yet labels are still expected to be
        // added.
        val labels = (1..10).map { ContentAndColor().apply { content = "Line $it"; contentColor = "#112233"; underLineColor = "bad" } }
        row.fillTransitData(ArrayList(labels))
        ShadowLooper.idleMainLooper()
        // At least one label fits but not all ten, so filling stops once the row is full.
        assertTrue(row.childCount in 1..9)
    }

    @Test
    fun clearIconIsOneAccessibleNodeThatClicks() {
        var cleared = 0
        val edit = AppCompatEditText(activity)
        val icon: Drawable = GradientDrawable()
        // The edit text is both host and target view, and the lambda counts clear actions.
        val helper = ClearAccessibilityHelper(edit, edit, icon) { cleared++ }
        val provider = helper.getAccessibilityNodeProvider(edit)!!
        // Only virtual view id 100899 handles the click; id 5 returns false and does not clear, so
        // cleared ends at 1.
        assertTrue(provider.performAction(100899, AccessibilityNodeInfoCompat.ACTION_CLICK, null))
        assertEquals(false, provider.performAction(5, AccessibilityNodeInfoCompat.ACTION_CLICK, null))
        assertEquals(1, cleared)
    }

    @Test
    fun countdownStartsOnceAndFinishesAfterFiveSeconds() {
        val calls = mutableListOf<String>()
        val timer = DepartureCountDownTimer()
        timer.mCountDownTimerListener = object : CountDownTimerListener {
            override fun updateButtonText(text: String) { calls += text }
            override fun onFinish() { calls += "finish" }
            override fun resetButtonText() { calls += "reset" }
        }
        // A second start while running is ignored, so "again" is never recorded.
        timer.start("Confirm (5)")
        timer.start("again")
        // Six seconds of looper time passes the five-second countdown, so onFinish fires, and
        // reset is recorded after it.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        timer.stop()
        assertEquals(listOf("Confirm (5)", "finish", "reset"), calls)
    }

    @Test
    fun commonAddressPageEventsGoToOmega() {
        // "1" and "0" become the is_home and is_company attributes of the page event.
        CommonAddressTrack.kf_address_pg_sw("1", "0")
        CommonAddressTrack.kf_address_setting_item_ck(CommonAddressTrack.BUSINESS_LINE_KF, CommonAddressTrack.FUNCTION_NAME_SAVE_ADDRESS, 1)
        // takeLast(2) relies on each of the two calls above recording exactly one event, in this
        // order.
        val last = OmegaSDK.trackedEvents().takeLast(2)
        assertEquals(mapOf("is_home" to "1", "is_company" to "0"), last[0].attrs)
        // The result attribute keeps the Int 1 rather than a string.
        assertEquals(1, last[1].attrs["result"])
    }

    @Test
    fun viewIsExposedOnceEachTimeItScrollsFullyIntoView() {
        val scroll = NestedScrollView(activity)
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val target = View(activity)
        // The column stacks a 500 spacer, the 100-high target at 500 to 600 and another 500
        // spacer, inside a 300-high viewport.
        column.addView(View(activity), LinearLayout.LayoutParams(100, 500))
        column.addView(target, LinearLayout.LayoutParams(100, 100))
        column.addView(View(activity), LinearLayout.LayoutParams(100, 500))
        scroll.addView(column)
        activity.setContentView(scroll, android.view.ViewGroup.LayoutParams(100, 300))
        var exposed = 0
        val helper = NestScrollViewExposeHelper()
        helper.registListener(object : NestScrollViewExposeHelper.OnExposeListener {
            override val view = target
            override fun onExposed() { exposed++ }
        })
        helper.setScrollListener(scroll)
        helper.setGlobalLayoutListener(scroll)
        // At scroll 0 the viewport covers 0 to 300, so the target at 500 to 600 is not exposed.
        ShadowLooper.idleMainLooper()
        assertEquals(0, exposed)
        // At 450 the viewport covers 450 to 750 and holds the whole target; moving to 460 keeps it
        // in view and does not fire again.
        scroll.scrollTo(0, 450)
        scroll.scrollTo(0, 460)
        assertEquals(1, exposed)
        // Scrolling back to 0 takes the target out of view, so the next full view at 450 counts a
        // second exposure.
        scroll.scrollTo(0, 0)
        scroll.scrollTo(0, 450)
        assertEquals(2, exposed)
    }
}
