/*
 * Supplies the Resources of the context held by ContextProviderService as a no-argument function,
 * looking them up again on each invoke.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.ContextProviderService

private object ResourcesProvider : Function0<Resources> {
    override fun invoke(): Resources {
        return getResources2()
    }

    fun getResources2(): Resources {
        return ContextProviderService.getInstance().context.resources
    }
}
