/*
 * Loads the custom button font only once, lazily, from the asset path stored in AppSettings; an
 * empty setting and a load failure both yield null.
 */
package com.peltelin.driver.util

import android.graphics.Typeface
import com.didi.sdk.business.api.AppSettings

/** The app's own font for ride buttons: the asset the setting [FONT_SETTING] names (loaded once). */
object FontUtil {
    const val FONT_SETTING = "custom_font_asset"

    /**
     * Computed on first read only, and a null result is cached like any other, so a later change
     * of the setting has no effect.
     */
    private val typeface: Typeface? by lazy {
        val asset = AppSettings.get(FONT_SETTING)
        if (asset.isEmpty()) null else try {
            Typeface.createFromAsset(AppSettings.context.assets, asset)
        } catch (e: RuntimeException) {
            null
        }
    }

    /** Null when none is set (or it can't be loaded): the theme's font stays. */
    @JvmStatic
    fun getCustomTypeface(): Typeface? = typeface
}
