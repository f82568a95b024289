package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application

/**
 * Implementations apply the grey skin for the whole app, given the application.
 */
interface GreyStyleStrategy {

    /**
     * 应用灰度皮肤
     */
    fun apply(app : Application)

    /**
     * Pages (activity class names) that keep their colours.
     */
    var whitePage : List<String>

    /**
     * Greys one activity's window unless it is a white-listed page.
     */
    fun hookActivity(activity : Activity)

}
