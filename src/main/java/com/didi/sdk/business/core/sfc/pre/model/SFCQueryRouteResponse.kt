/*
 * data is parsed straight into SFCRouteDialogModel, the Serializable type the route dialog reads
 * from its arguments.
 */
package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of the travel-route query. */
class SFCQueryRouteResponse : BaseNetResponse() {
    @SerializedName("data")
    val data: SFCRouteDialogModel? = null
}
