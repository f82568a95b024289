/*
 * Sets the Prism tool's package name and host, the host taken from the user store, before calling
 * its init.
 */
package com.peltelin.driver.app.third.prism

import android.app.Application
import com.didi.sdk.business.api.UserStore
import com.xiaojuchefu.prism.tool.Prism

object PrismInitHelper {

    @JvmStatic
    fun init(app: Application) {
        Prism.setPackageName(app.getPackageName())
        Prism.setOmegaHost(UserStore.getInstance().getOmegaHost())
        Prism.init(app)
    }
}
