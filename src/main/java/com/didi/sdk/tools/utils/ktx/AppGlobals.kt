/*
 * Stores a process-wide Context and its Resources; setupAppContext must run before either is read,
 * otherwise reading throws UninitializedPropertyAccessException.
 */
@file:SuppressLint("StaticFieldLeak")

package com.didi.sdk.tools.utils.ktx

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources

/**
 * Description:
 *      全局引用App上下文对象(App)，用于在任何模块方便的获取App上下文的数据，但是尽量少使用这种方式
 */

lateinit var appContext: Context
lateinit var appResource: Resources

fun setupAppContext(context: Context) {
    appContext = context
    appResource = context.resources
}
