package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * Implementations apply the grey skin for the whole app, given the application.
 */
interface GreyStyleStrategy {

    /**
     * 应用灰度皮肤
     */
    fun apply(app : Application)

}
