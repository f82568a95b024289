/*
 * Holds the scene-card network response: Gson fills data from the "data" key, and Data holds the
 * "right_card" object.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SceneCardResponse : BaseNetResponse() {

    @SerializedName("data")
    var data: Data? = null

    /**
     * Both data and rightCard may be null, so readers must check them before use.
     */
    class Data(@SerializedName("right_card") val rightCard: RightCard?) : Serializable

}
