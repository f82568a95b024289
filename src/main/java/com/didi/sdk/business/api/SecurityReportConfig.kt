/*
 * Holds the application and the on-or-off flag that SecurityReportApi.init receives, read through
 * plain getters.
 */
package com.didi.sdk.business.api

import android.app.Application

/** How security reporting starts: the app, and whether reporting is on (COM) or off (UNCOM). */
class SecurityReportConfig(private val application: Application, private val enable: Boolean) {

    fun getApplication(): Application = application

    fun isEnable(): Boolean = enable
}
