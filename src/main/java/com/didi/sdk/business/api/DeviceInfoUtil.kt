/*
 * Singleton that reads the device model from Build.MODEL on every access.
 */
package com.didi.sdk.business.api

import android.os.Build

/** Facts about the device the app runs on. */
class DeviceInfoUtil private constructor() {
    val model: String get() = Build.MODEL

    companion object {
        private val theInstance = DeviceInfoUtil()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
