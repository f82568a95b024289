/*
 * Singleton that keeps the latest report text and, when an application context is cached, posts a
 * long toast through mainThread.
 */
package com.didichuxing.bigdata.dp.locsdk.check

import android.widget.Toast
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didichuxing.bigdata.dp.locsdk.common.utils.mainThread

/**
 * Shows the stability self-check's report on screen and keeps the last one.
 */
object StabilityReportToast {

    @Volatile
    var lastReport: String? = null
        private set

    fun show(text: String) {
        // The report is stored before the context check, so it is kept even when no toast can be
        // shown.
        lastReport = text
        val context = DAppContextCache.getApplicationContext() ?: return
        mainThread.post { Toast.makeText(context, text, Toast.LENGTH_LONG).show() }
    }
}
