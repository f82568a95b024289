/*
 * Converts dp to px and reads the status bar height, both from the system's display resources.
 */
package com.peltelin.driver.util

import android.content.res.Resources

/** Screen measures, from the system's display metrics. */
object DisplayUtil {
    /**
     * Rounds to nearest by adding 0.5 before truncating: 3 dp at density 2.75 gives 8.25 + 0.5 =
     * 8.75, so 8 px.
     */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** The status bar's height in px, 0 when the system doesn't say. */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id != 0) res.getDimensionPixelSize(id) else 0
    }
}
