/*
 * Reads screen width, height, density and status bar height, either from the system-wide resources
 * or from a given Context or Activity. The no-argument status bar lookup resolves the platform
 * "status_bar_height" dimension once and keeps the result in the companion. A result of zero is
 * not kept, so a failed lookup is tried again on every call.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

class ScreenUtil private constructor() {


    companion object {
        // Status bar height in pixels, looked up once from the system resources
        private var cachedStatusBarHeight: Int = 0

        @JvmStatic
        fun getStatusBarHeight(): Int {
            if (cachedStatusBarHeight != 0) {
                return cachedStatusBarHeight
            }
            val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                cachedStatusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
            }
            return cachedStatusBarHeight
        }

        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val outRect = Rect()
            // Uses the top edge of this activity window's visible display frame as the bar height,
            // rather than the system resource value.
            activity.window.decorView.getWindowVisibleDisplayFrame(outRect)
            return outRect.top
        }

        fun getWindowWidth(): Int {
            return Resources.getSystem().displayMetrics?.widthPixels ?: 0
        }

        fun getWindowWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        fun getWindowHeight(): Int {
            return Resources.getSystem().displayMetrics?.heightPixels ?: 0
        }

        fun getWindowHeight(context: Context): Int {
            return context.resources.displayMetrics.heightPixels
        }

        fun getScreenDensity(): Any {
            // Returns Any because the fallback is the Int 1 while the normal result is a Float
            // scaledDensity.
            return Resources.getSystem().displayMetrics?.scaledDensity ?: 1
        }

        fun getScreenDensity(context: Context): Float {
            return Resources.getSystem().displayMetrics.scaledDensity
        }
    }
}
