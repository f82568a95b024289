/*
 * Holds the context passed to init, preferring its application context, and getApplication returns
 * it; that is null until init has run.
 */
package com.didi.onehybrid

import android.content.Context

/** The hybrid (web) engine's entry: set up once with the app, which pooled web views are built on. */
object FusionEngine {
    @Volatile
    private var app: Context? = null

    @JvmStatic
    fun init(context: Context) {
        app = context.applicationContext ?: context
    }

    @JvmStatic
    fun getApplication(): Context? = app
}
