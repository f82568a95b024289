package com.didi.sdk.business.view.customview.model

import com.google.gson.annotations.SerializedName

/** Data of the intercept block shown inside a dialog: a title, a text and one button. */
class InterceptCustomModel(
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("button_text") val buttonText: String?
)
