/*
 * The abstract contract a business fills in for the hybrid container: URL checks, user agent,
 * headers, added query parameters, white-listed hosts, third-page reminder texts and an optional
 * host listener. Only refreshAppLocale has a body, and it brings a context's locales in line with
 * the application's.
 */
package com.didi.onehybrid

import android.content.Context
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.model.ThirdPageReminderData

/** What the hybrid container asks its business about a page: white list, UA, headers, query. */
abstract class BusinessAgent(protected val context: Context?) {
    abstract fun isWhiteUrl(context: Context?, url: String): Boolean
    abstract fun shouldIntercept(context: Context?, url: String?): Boolean
    abstract fun getBusinessUA(): String
    abstract fun getCommonHeaders(): MutableMap<String, String>
    abstract fun addCommonQuery(url: String): String
    abstract fun getUserPhone(): String
    abstract fun getWhiteHost(): List<String>
    abstract fun shouldInterceptThirdUrl(): Boolean
    abstract fun getThirdPageReminderData(context: Context): ThirdPageReminderData
    abstract fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener?

    /** Gives [context] the app's current locale (a page's Activity may have kept an older one). */
    open fun refreshAppLocale(context: Context) {
        // The application's resources are the reference, because only the page's own context can
        // lag behind them.
        val appConfig = context.applicationContext.resources.configuration
        val res = context.resources
        // The configuration is rewritten only when the two locale lists differ, so a context that
        // already matches is left alone.
        if (res.configuration.locales != appConfig.locales) {
            // The copy carries over the context's other settings, such as density and orientation,
            // so that only the locales change when updateConfiguration applies it to these
            // resources.
            val config = android.content.res.Configuration(res.configuration)
            config.setLocales(appConfig.locales)
            @Suppress("DEPRECATION")
            res.updateConfiguration(config, res.displayMetrics)
        }
    }
}
