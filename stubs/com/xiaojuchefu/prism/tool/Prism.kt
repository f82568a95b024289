// Stand-in for the Prism UI-behaviour tracking SDK (not served): it holds the package name and
// analytics host it is given and tracks nothing.
package com.xiaojuchefu.prism.tool

import android.app.Application

object Prism {
    private var packageName: String? = null
    private var omegaHost: String? = null

    @JvmStatic
    fun setPackageName(name: String?) {
        packageName = name
    }

    @JvmStatic
    fun getPackageName(): String? = packageName

    @JvmStatic
    fun setOmegaHost(host: String?) {
        omegaHost = host
    }

    @JvmStatic
    fun getOmegaHost(): String? = omegaHost

    @JvmStatic
    fun init(app: Application) {
    }
}
