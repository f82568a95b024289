/*
 * Wraps the host app's BusinessSettings so that hybrid code can reach them through
 * getBusinessSettings. The engine adds no logic of its own: every answer comes from the settings
 * object it was built with.
 */
package com.didi.onehybrid

import android.content.Context
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.model.ThirdPageReminderData

/** The business settings a hybrid page runs with, as its host app answers them. */
class FusionSettingEngine(private val businessSettings: BusinessSettings) {

    /**
     * Returns the very object passed to the constructor, so any change in its answers shows
     * through at once.
     */
    fun getBusinessSettings(): BusinessSettings = businessSettings

    /** The host app's answers for its pages. */
    interface BusinessSettings {
        /** Whether [url] is on the app's white list. */
        fun shouldIntercept(context: Context, url: String): Boolean
        fun refreshAppLocale(context: Context)
        fun getBusinessUA(): String
        fun getCommonHeaders(): MutableMap<String, String>
        fun addCommonQuery(url: String): String
        fun getWhiteHost(): List<String>
        fun isWhiteHostEnabled(): Boolean
        fun getThirdPageReminderData(context: Context): ThirdPageReminderData
        fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener?
    }
}
