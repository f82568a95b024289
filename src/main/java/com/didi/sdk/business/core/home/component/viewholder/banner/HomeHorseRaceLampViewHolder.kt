/*
 * Shows a home-list row of scrolling banners in a VerticalCarouselView; the companion's build
 * inflates the row. Full and partial binds both lead to refresh, which serializes the incoming
 * banner list and the list held in LocalCache's shared instance under "hh_mkt_resource_sw" to JSON
 * and compares them. A differing list is cached, exposure-logged when MarketingSwitch allows, and
 * pushed to the carousel. An equal list is pushed only if the carousel has no children yet.
 */
package com.didi.sdk.business.core.home.component.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.ApiRouter
import com.didi.sdk.business.api.AppletsNavigator
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.EventIdProvider
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.DebugSwitch
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.horse_race_lamp.VerticalCarouselView
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.ClickLogger
import com.didi.sdk.business.core.home.util.ClickTrackReporter
import com.didi.sdk.business.core.home.util.FastJsonComparator
import com.didi.sdk.business.core.home.util.MarketingSwitch
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.LocalCache
import com.google.gson.Gson

@Suppress("UNCHECKED_CAST")
class HomeHorseRaceLampViewHolder(itemView: View) :
    HHHomeListAdapter.AbsViewHolder(itemView) {
    private val verticalMarquee = itemView.findViewById<VerticalCarouselView>(R.id.carouselView)
    private val gson: Gson = Gson()

    /**
     * Only the "dt" payload key is read, and other keys are ignored; its value must be a
     * BannerInfo, or the cast throws ClassCastException.
     */
    override fun bindPartial(payloads: MutableMap<String, Any?>, position: Int) {
        payloads.get("dt")?.let {
            refresh(it as HomePageInfo.BannerInfo)
        }
    }

    /**
     * On a type mismatch, debug builds throw and other builds report the error and leave the row
     * as it was.
     */
    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        if (itemData.getType() == HHHomeListAdapter.TYPE_HORSE_RACE_LAMP) {
            refresh(itemData.getData() as HomePageInfo.BannerInfo)
        } else {
            val error = "The type(${itemData.getType()}) mismatch, expect type is 11"
            if (DebugSwitch.getInstance().isDebug())
                throw IllegalStateException(error)
            ErrorReporter.getInstance().report(error)
        }
    }


    /**
     * A null banners list does nothing: nothing is cached, logged or drawn, and no click listener
     * is set.
     */
    private fun refresh(bannerInfo: HomePageInfo.BannerInfo) {
        bannerInfo.banners?.let { banner ->
            // Only re-cache, report exposure and re-render when the banners differ from the cached ones
            if (LocalCache.getInstance().get("hh_mkt_resource_sw") == null || !FastJsonComparator.compareSync(
                    gson.toJson(
                        LocalCache.getInstance().get("hh_mkt_resource_sw")
                    ), gson.toJson(bannerInfo.banners)
                )
            ) {
                // The cache is written before exposure logging, so the same banner list arriving
                // again compares equal and is neither logged nor re-rendered by a holder that
                // shows it.
                LocalCache.getInstance().put("hh_mkt_resource_sw", banner)
                // Each banner is logged once per changed list, with the current city id and event
                // id.
                if (MarketingSwitch.isEnabled()) {
                    bannerInfo.banners?.forEach {
                        ClickLogger.log(it.logData, it.title, LocationInfo.getInstance().getCityId(), EventIdProvider.getInstance().getEventId())
                    }
                }
                verticalMarquee.setColor(bannerInfo.color)
                verticalMarquee.setData(banner)
            } else if (verticalMarquee.childCount == 0) {
                // A new holder (the home list rebuilt) shows the cached banners without logging
                // them again.
                verticalMarquee.setColor(bannerInfo.color)
                verticalMarquee.setData(banner)
            }
            // The listener is set again on every refresh where banners is non-null, replacing the
            // earlier one, so taps always use this refresh's data.
            verticalMarquee.setOnItemClickListener { item ->
                if (!DoubleClickUtil.isFastDoubleClick()) {
                    ClickLogger.log(item.logData, item.title)
                    ClickTrackReporter.report(item.clickTracks)
                    // Jump types other than "h5" and "applets" are still logged and reported but
                    // do not navigate.
                    when (item.jumpUrlType) {
                        "h5" -> {
                            ApiRouter.getInstance().navigate(itemView.context, item.jumpUrl)
                        }
                        "applets" -> AppletsNavigator.getInstance().open(item.jumpUrl)
                    }
                }
            }
        }
    }


    /**
     * Compares the two lists position by position on activityId, jumpUrl, jumpUrlType, content and
     * title. A size difference returns false at once. Both null, or both empty, also return false,
     * because isSame starts false and the loop never runs. For example, two one-item lists with
     * those five fields equal return true. If the second item differs in title, the loop stops
     * there and returns false.
     */
    private fun compareBannerOnlyContent(
        oldList: MutableList<HomeRewardInfo.Data.Banner>?,
        newList: ArrayList<HomeRewardInfo.Data.Banner>?
    ): Boolean {
        if (oldList?.size != newList?.size) {
            return false
        }
        var isSame = false
        if (oldList != null && newList != null && oldList.isNotEmpty()) {
            for (index in oldList.indices) {
                isSame = if (oldList[index] is HomeRewardInfo.Data.Banner) {
                    oldList[index].activityId == newList[index].activityId
                            && oldList[index].jumpUrl == newList[index].jumpUrl
                            && oldList[index].jumpUrlType == newList[index].jumpUrlType
                            && oldList[index].content == newList[index].content
                            && oldList[index].title == newList[index].title
                } else {
                    false
                }

                if (!isSame) {
                    break
                }
            }
        }
        return isSame
    }

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_horse_race_lamp

        /**
         * Inflates with attachToRoot false, so the returned view is not yet attached to root; root
         * only supplies layout parameters.
         */
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeHorseRaceLampViewHolder {
            val itemView =
                layoutInflater.inflate(
                    LAYOUT_ID, root, false
                )
            return HomeHorseRaceLampViewHolder(itemView)
        }
    }
}
