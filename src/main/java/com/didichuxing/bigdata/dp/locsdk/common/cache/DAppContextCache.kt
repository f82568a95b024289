/*
 * Holds the app context and its cache directories process-wide; all getters yield null until
 * setApplicationContext runs, which also starts logging.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didichuxing.bigdata.dp.locsdk.common.log.LogInitializer
import java.io.File

object DAppContextCache {

    private var applicationContext: Context? = null
    private var cacheDir: File? = null
    private var externalCacheDir: File? = null

    /**
     * Keeps the application context, not the passed one, so short-lived contexts aren't retained.
     */
    fun setApplicationContext(context: Context) {
        applicationContext = context.applicationContext
        cacheDir = context.cacheDir
        externalCacheDir = context.externalCacheDir
        LogInitializer.getInstance().init(context)
    }

    fun getApplicationContext(): Context? {
        return applicationContext
    }

    fun getCacheDir(): File? {
        return cacheDir
    }

    fun getExternalCacheDir(): File? {
        return externalCacheDir
    }

    /**
     * Queried on each call, not cached.
     */
    fun getExternalFilesDir(type: String?): File? {
        return applicationContext?.getExternalFilesDir(type)
    }
}
