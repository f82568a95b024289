/*
 * Abstract source of UserEXPRepository instances, with one locator created lazily and then shared.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

abstract class UserParticipationServiceLocator {

    abstract fun getUserParticipationServiceLocator(context: Context): UserEXPRepository

    companion object {

        private var instance: UserParticipationServiceLocator? = null

        fun instance(): UserParticipationServiceLocator {
            // The first call creates a DefaultServiceLocator and stores it, and later calls return
            // that same object.
            return instance ?: DefaultServiceLocator()
                .also {
                    instance = it
                }
        }
    }
}
