/*
 * FusionBaseWebView implements it by returning itself as view.
 */
package com.didi.onehybrid.api.core

import android.view.View

/** A web view of the hybrid engine, whatever its kernel; [view] is what is put on screen. */
interface IWebView {
    val view: View
}
