/*
 * Singleton whose getDdfp calls SystemUtil.getIMEI on every request; nothing is cached here.
 */
package com.didi.sdk.business.api

import com.didi.sdk.util.SystemUtil

/** The device fingerprint (ddfp) that location requests carry: the device id. */
class DdfpProvider private constructor() {
    fun getDdfp(): String = SystemUtil.getIMEI()

    companion object {
        private val theInstance = DdfpProvider()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
