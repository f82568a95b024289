/*
 * Supplies the app name as a no-argument function; the custom getter rereads it from
 * AppInfoService on every invoke, so nothing is cached here.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoService

private object AppInfoNameProvider : Function0<String> {
    override fun invoke(): String {
        return appInfoName
    }

    val appInfoName: String
        get() = AppInfoService.getInstance().name
}
