/*
 * Exposes the driver's passport values through one shared instance; each read goes to the profile
 * store again, so a change there shows on the next read.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.foundation.passport.driver.DriverInfo

/** The signed-in driver's passport values that requests carry, read from the driver's profile store. */
class Passport private constructor() {

    /** The id of the driver's running dispatch, if the profile holds one. */
    val dispatchId: String?
        get() = DriverInfo.getInstance(AppSettings.context).getString(DISPATCH_ID, null)

    companion object {
        const val DISPATCH_ID = "dispatch_id"
        private val INSTANCE = Passport()

        @JvmStatic
        fun getInstance(): Passport = INSTANCE
    }
}
