/*
 * getText keeps any styling spans of the string resource; an unknown id throws
 * Resources.NotFoundException.
 */
package com.didi.sdk.foundation.tools

import androidx.annotation.StringRes
import com.didi.sdk.business.api.AppSettings

/** Text of a string resource, read through the application context. */
object TextResolver {

    @JvmStatic
    fun getText(@StringRes resId: Int): CharSequence = AppSettings.context.getText(resId)
}
