/*
 * Supplies one shared AppRuntimeInfoDelegate, exposed to Java as static INSTANCE; the private
 * constructor blocks other instances.
 */
package com.didi.onehybrid.business.defaultimpl

import com.didi.onehybrid.api.delegate.AppRuntimeInfoDelegate

class DefaultAppRuntimeInfoDelegate private constructor() : AppRuntimeInfoDelegate {
    companion object {
        @JvmStatic
        val INSTANCE = DefaultAppRuntimeInfoDelegate()
    }

}
