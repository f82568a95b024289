/*
 * Exercises two home-page widgets on Robolectric. The marquee banner row is driven through
 * HHHomeListAdapter and a hand-laid-out RecyclerView. Exposure events (hh_mkt_resource_sw) must
 * not repeat when the same banners are bound again, whether after a change or in a new holder. A
 * click opens the banner's jump_url and logs hh_mkt_resource_ck. The header shows growth stages
 * from server data and hides them for null. The marketing switch is set per test and reset
 * afterwards.
 */
package com.didi.sdk.business.core.home

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.viewholder.banner.HomeHorseRaceLampViewHolder
import com.didi.sdk.business.core.home.component.widgets.growth_system.GrowthSystemProgressBarView
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderView
import com.didi.sdk.business.core.home.component.widgets.horse_race_lamp.VerticalCarouselView
import com.didi.sdk.business.core.home.model.HomeDIndexResponse
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeWidgetsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The marketing switch lives in a process-wide store: later tests find it off again. */
    @After
    fun clearToggles() = Apollo.reset()

    /**
     * Built from JSON so Gson fills the serialized names; the title also serves as the log id, so
     * banners with equal titles log under the same id.
     */
    private fun banner(title: String, url: String) = Gson().fromJson(
        """{"title":"$title","jump_url":"$url","jump_url_type":"h5","log_data":{"id":"$title"}}""",
        HomeRewardInfo.Data.Banner::class.java)

    @Test
    fun marqueeItemShowsBannersLogsExposureOncePerChangeAndOpensTheClickedPage() {
        // Turns the marketing switch on before anything binds; clearToggles turns it off after the
        // test.
        Apollo.update("hhdriver_marketing_switch", true, null, null)
        val item = object : HomeItemViewType.ItemData {
            override fun getType() = 11
            // Type 11 is the item type whose row is read below through R.id.carouselView; the
            // banner list has exactly one entry.
            override fun getData() = HomePageInfo.BannerInfo(arrayListOf(banner("冲单奖", "https://example.invalid/a")), "#FF0000")
        }
        val adapter = HHHomeListAdapter().apply { setItems(listOf(item)) }
        // No change animation, so a change rebinds the same holder.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter; itemAnimator = null }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 1920) })
        // Measuring and laying out by hand makes the RecyclerView create and bind the row without
        // a drawn frame.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Counted after the first bind, so the comparison below shows that only the rebind adds
        // nothing.
        val before = OmegaSDK.trackedEvents().count { it.name == "hh_mkt_resource_sw" }
        adapter.notifyItemChanged(0)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(before, OmegaSDK.trackedEvents().count { it.name == "hh_mkt_resource_sw" })

        val carousel = list.getChildAt(0).findViewById<VerticalCarouselView>(R.id.carouselView)
        assertEquals("冲单奖", (carousel.getChildAt(0) as TextView).text.toString())
        // The click opens the banner's jump_url as the started intent's data.
        carousel.performClick()
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.invalid/a", opened.dataString)
        // The click event is the last one tracked, after the exposures.
        assertEquals("hh_mkt_resource_ck", OmegaSDK.trackedEvents().last().name)

        // A new holder for the same banners (say the home list rebuilt) shows them, logged once.
        val shown = OmegaSDK.trackedEvents().count { it.name == "hh_mkt_resource_sw" }
        // Built directly, outside the adapter, to stand for a new holder of the same item.
        val fresh = HomeHorseRaceLampViewHolder.build(LayoutInflater.from(activity), list)
        fresh.bind(item, 0)
        assertEquals(1, fresh.itemView.findViewById<VerticalCarouselView>(R.id.carouselView).childCount)
        // The count is unchanged, so repeat exposure is suppressed beyond any single holder.
        assertEquals(shown, OmegaSDK.trackedEvents().count { it.name == "hh_mkt_resource_sw" })
    }

    @Test
    fun headerShowsGrowthStagesOnlyWhenTheServerSendsThem() {
        val header = HomeHeaderView(activity)
        val data = Gson().fromJson("""{"growth_center":{"growth_level_info":{"growth_level_progress":
            {"levels":[{"level_name":"青铜"},{"level_name":"白银"},{"level_name":"黄金"}],"current_index":1}}},
            "quick_links":[{"name":"收入","url":"https://example.invalid/i"}]}""", HomeDIndexResponse.Data::class.java)
        // Three levels with current_index 1 give three stages, current stage 1 and the label at
        // index 1.
        header.refresh(data)
        val growth = header.findViewById<LinearLayout>(R.id.hh_home_growth_system)
        assertEquals(View.VISIBLE, growth.visibility)
        val bar = growth.getChildAt(0) as GrowthSystemProgressBarView
        assertEquals(3, bar.stageCount)
        assertEquals(1, bar.currentStage)
        val labels = growth.getChildAt(1) as LinearLayout
        assertEquals("白银", (labels.getChildAt(1) as TextView).text.toString())
        // Null data hides the whole growth section again.
        header.refresh(null)
        assertEquals(View.GONE, growth.visibility)
    }
}
