/*
 * A singleton whose navigate, openUrl and openScheme all end in the same ACTION_VIEW launch, which
 * lets the system pick the handler.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link (web page or app scheme) in whatever the system has for it. */
class ApiRouter private constructor() {

    fun navigate(context: Context, url: String?): Boolean = openScheme(context, url)

    fun openUrl(context: Context, url: String?): Boolean = openScheme(context, url)

    /** false when there is no link or nothing can open it (which is reported). */
    fun openScheme(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A non-Activity context, such as the application, has no task to start into, so NEW_TASK
        // is needed or startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught; it is reported under the ApiRouter tag
            // with the link, and the caller gets false.
            ErrorReporter.getInstance().report(TAG, "nothing opens $url", e)
            false
        }
    }

    companion object {
        private const val TAG = "ApiRouter"
        private val INSTANCE = ApiRouter()

        @JvmStatic
        fun getInstance(): ApiRouter = INSTANCE
    }
}
