/*
 * Maps a view type to the model class its JSON is parsed into. Only VIEW_TYPE_INTERCEPT is known,
 * and it yields an InterceptCustomModel.
 */
package com.didi.sdk.business.view.customview.model

import com.google.gson.Gson

/** Turns a dialog's custom-view type and JSON data into its model; null when unknown or unreadable. */
object CustomViewModelFactory {

    const val VIEW_TYPE_INTERCEPT = 1

    fun create(viewType: Int?, customViewData: String?): Any? {
        if (customViewData.isNullOrEmpty()) return null
        return when (viewType) {
            // A Gson failure becomes null, the same result as an unknown or null viewType.
            VIEW_TYPE_INTERCEPT -> runCatching { Gson().fromJson(customViewData, InterceptCustomModel::class.java) }.getOrNull()
            else -> null
        }
    }
}
