/*
 * isAttached tests only the type of the view's context, so a view built on a plain Activity
 * context yields false even when it is shown in a window.
 */
package com.didi.onehybrid.util

import android.content.MutableContextWrapper
import android.view.View

object ViewUtils {
    /**
     * Whether [view] sits on a swappable context (a MutableContextWrapper), so it can be attached
     * to another page later; only such views are pooled.
     */
    @JvmStatic
    fun isAttached(view: View): Boolean = view.context is MutableContextWrapper
}
