/*
 * Builds the dialog steps in a fixed order: sending for 1500 ms, matching for 2000 ms, then
 * confirming for 3000 ms.
 */
package com.didi.sdk.business.core.orderselector.constants

import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.core.orderselector.R

/**
 * The steps the grab-order loading dialog goes through; the animations come from the setting
 * "grab_order_anim_base_url" (none when it is empty).
 */
object GrabDialogResConfig {

    fun getDialogResList(orderDispatchType: Int): List<GrabDialogRes> {
        // Read on every call, so a changed setting applies to the next dialog.
        val base = AppSettings.get("grab_order_anim_base_url").takeIf { it.isNotEmpty() }
        // Example: a base B gives Bsending.json; an empty setting leaves every animUrl null.
        fun anim(name: String) = base?.let { "$it$name.json" }
        return listOf(
            GrabDialogRes(R.string.hh_orderselector_grab_loading_sending, anim("sending"), 1500),
            GrabDialogRes(R.string.hh_orderselector_grab_loading_matching, anim("matching"), 2000),
            GrabDialogRes(R.string.hh_orderselector_grab_loading_confirming, anim("confirming"), 3000)
        )
    }
}
