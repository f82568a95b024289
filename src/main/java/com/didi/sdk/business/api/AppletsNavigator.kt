/*
 * Singleton that passes an applet link, together with the AppSettings context, to
 * ApiRouter.openScheme and returns that call's result.
 */
package com.didi.sdk.business.api

/**
 * Opens a mini-program (applet) link. The app carries no applet engine, so the link is handed to
 * the system like any other link.
 */
class AppletsNavigator private constructor() {

    /**
     * AppSettings.context throws if AppSettings.init has not run yet.
     */
    fun open(url: String?): Boolean = ApiRouter.getInstance().openScheme(AppSettings.context, url)

    companion object {
        private val INSTANCE = AppletsNavigator()

        @JvmStatic
        fun getInstance(): AppletsNavigator = INSTANCE
    }
}
