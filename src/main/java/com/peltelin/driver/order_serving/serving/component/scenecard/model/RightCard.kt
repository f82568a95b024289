package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The scene card's content. */
class RightCard(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null
) : Serializable
