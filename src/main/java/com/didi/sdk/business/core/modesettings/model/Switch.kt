/*
 * Serializable base for mode settings; isOpen is false until it is set or read from is_open.
 */
package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A mode setting that can be switched on or off. */
open class Switch : Serializable {
    @SerializedName("is_open")
    var isOpen: Boolean = false
}
