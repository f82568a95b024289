/*
 * Colours the status bar of a window and chooses light or dark icons, returning at once for a null
 * window.
 */
package com.didi.sdk.tools.utils

import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

object StatusBarUtils {

    /**
     * Paints the status bar with the given color resource; darkIcons asks for dark status bar icons.
     */
    @JvmStatic
    fun setStatusBarColor(window: Window?, @ColorRes colorRes: Int, darkIcons: Boolean) {
        window ?: return
        // The translucent flag must be off and system bar backgrounds drawn, or statusBarColor has
        // no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(window.context, colorRes)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }
}
