/*
 * Resource shortcuts that read through appContext and appResource.
 */
package com.didi.sdk.tools.utils.ktx

import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** Reads a string of the app through [appContext]. */
fun getString(@StringRes resId: Int): String = appContext.getString(resId)

/**
 * The extension compiles to the same static signature as getString(Int) above, so it needs another
 * JVM name.
 */
@JvmName("getStringOf")
fun @receiver:StringRes Int.getString(): String = appContext.getString(this)

/** A dimension of the app in whole pixels. */
fun dimenPx(@DimenRes resId: Int): Int = appResource.getDimensionPixelSize(resId)
