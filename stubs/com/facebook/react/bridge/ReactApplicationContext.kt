// Stand-in for React Native's application context (React Native is not served): a context
// wrapper that knows the Activity currently hosting React content.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

open class ReactApplicationContext(base: Context) : ContextWrapper(base) {
    /**
     * This is a plain settable field here, while React Native sets it when the host resumes.
     */
    var currentActivity: Activity? = null
}
