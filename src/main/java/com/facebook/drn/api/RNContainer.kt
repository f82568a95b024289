/*
 * Defines what a React Native page container offers: an error view from a caller-supplied factory,
 * reload, lifecycle callbacks and page info as JSON.
 */
package com.facebook.drn.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

interface RNContainer {
    fun showErrorView(errorViewDelegate: ErrorViewDelegate)

    fun reload(context: Context, reason: String): Boolean

    fun onResume(activity: Activity?)

    fun onPause(activity: Activity?)

    fun onDestroy(activity: Activity?)

    fun acquirePageInfo(): JSONObject
}
