/*
 * Exposes ActivityService as a no-argument function; invoke forwards to getActivityService, which
 * calls ActivityService.getInstance each time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

private object ActivityServiceProvider : Function0<ActivityService> {
    override fun invoke(): ActivityService {
        return getActivityService()
    }

    fun getActivityService(): ActivityService {
        return ActivityService.getInstance()
    }
}
