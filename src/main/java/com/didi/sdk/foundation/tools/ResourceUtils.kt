/*
 * Colors are resolved with the application context's theme, never a screen's, because AppSettings
 * supplies the context.
 */
package com.didi.sdk.foundation.tools

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppSettings

/** Resource values read through the application context. */
object ResourceUtils {

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppSettings.context, id)
}
