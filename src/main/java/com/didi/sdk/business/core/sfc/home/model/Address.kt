package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A city (or place) the driver can pick as an SFC destination. */
class Address(
    @SerializedName("name") val name: String? = null,
    @SerializedName("city_id") val cityId: Int = 0
) : Serializable
