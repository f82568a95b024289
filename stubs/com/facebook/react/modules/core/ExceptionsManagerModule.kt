// Stand-in for React Native's stock JS exceptions module (React Native is not served): the base the
// DRN module overrides; by itself it rethrows a JS error as a JavascriptException.
package com.facebook.react.modules.core

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.JavascriptException
import com.facebook.react.devsupport.interfaces.DevSupportManager

open class ExceptionsManagerModule(protected val devSupportManager: DevSupportManager) {
    /**
     * This always throws, while React Native throws only for fatal errors and logs the others.
     */
    open fun reportException(data: ReadableMap?) {
        throw JavascriptException(data?.getString("message") ?: "")
    }

    open fun canOverrideExistingModule(): Boolean = false
}
