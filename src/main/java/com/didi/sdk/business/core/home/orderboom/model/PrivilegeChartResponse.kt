/*
 * Gson model of the privilege chart reply; data stays null when the reply has no data object, so
 * readers must check it.
 */
package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of the privilege chart request. */
class PrivilegeChartResponse : BaseNetResponse() {

    @SerializedName("data")
    val data: PrivilegeChartData? = null

    class PrivilegeChartData
}
