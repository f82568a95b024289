package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

/**
 * Subclasses supply the repository; the shared instance is created lazily and is never replaced
 * once set.
 */
abstract class UserExpCarCircleServiceLocator {
    abstract fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository

    companion object {
        private var instance: UserExpCarCircleServiceLocator? = null

        // Falls back to the default locator when none has been set yet
        fun instance(): UserExpCarCircleServiceLocator {
            // Not synchronized, so two threads calling at once may each build a locator.
            if (instance == null) {
                instance = CarCircleServiceLocator()
            }
            return instance!!
        }
    }
}
