package com.facebook.drn.api

import android.content.Context
import android.view.View

/**
 * 错误页面（Side View）的承载媒介。由调用者提供
 *
 * 可以在外部通过创建匿名实现的方式，自行定义加载错误时展示错误页的方式
 */
interface ErrorViewDelegate {

    /**
     * 用于创建实际的 Error View
     */
    fun createContentView(context: Context, onClick: () -> Any): View
}
