/*
 * Gson model; notice and its text both default to null when the key is absent.
 */
package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/** User info the home page holds; notice is the text shown when a business is unavailable. */
class HomeUserInfo(
    @SerializedName("notice") val notice: Notice? = null
) {
    class Notice(@SerializedName("text") val text: String? = null)
}
