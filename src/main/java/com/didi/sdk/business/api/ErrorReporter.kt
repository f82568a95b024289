/*
 * Singleton that writes log lines to the Android log under one tag and, on its first init, chains
 * a default uncaught-exception handler. Every log method formats its text through line. A later
 * init only swaps the config. The installed handler reads this.config at crash time, so it uses
 * the newest crash handler.
 */
package com.didi.sdk.business.api

import android.util.Log

/**
 * The app's log and error reporting. Lines go to the Android log under [TAG]. After [init] a crash
 * of any thread is written up by the config's crash handler and logged before the previous
 * handler takes over.
 */
class ErrorReporter private constructor() {
    @Volatile
    var config: LogConfig? = null
        private set

    fun init(config: LogConfig) {
        val first = this.config == null
        this.config = config
        // Only the first init installs the handler. Without this guard each init would wrap the
        // previous one, and a crash would be logged once per init.
        if (!first) return
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            val message = try {
                // A crash handler that is absent, returns null or throws falls back to the full
                // stack trace.
                this.config?.crashHandler?.invoke(e)
            } catch (t: Throwable) {
                null
            } ?: Log.getStackTraceString(e)
            Log.e(TAG, "crash in ${thread.name}: $message")
            // The crash is handed on to the previous handler, so the platform's usual crash
            // behaviour still follows the log line.
            previous?.uncaughtException(thread, e)
        }
    }

    fun log(msg: String?) = log(null, msg)

    fun log(tag: String?, msg: String?) {
        Log.d(TAG, line(tag, msg))
    }

    fun info(msg: String?) = info(null, msg)

    fun info(tag: String?, msg: String?) {
        Log.i(TAG, line(tag, msg))
    }

    fun error(tag: String?, msg: String?) {
        Log.e(TAG, line(tag, msg))
    }

    fun report(msg: String?) = report(null, msg, null)

    fun report(tag: String?, msg: String?) = report(tag, msg, null)

    fun report(tag: String?, msg: String?, e: Throwable?) {
        Log.w(TAG, line(tag, msg), e)
    }

    /**
     * Example: line(null, "x") gives "x", and line("Net", "x") gives "Net x". A null msg prints as
     * "null".
     */
    private fun line(tag: String?, msg: String?) = if (tag.isNullOrEmpty()) msg.toString() else "$tag $msg"

    companion object {
        const val TAG = "DriverLog"
        private val theInstance = ErrorReporter()

        @JvmStatic
        fun getInstance() = theInstance

        /**
         * get and instance return the same object as getInstance.
         */
        @JvmStatic
        fun get() = theInstance

        @JvmStatic
        fun instance() = theInstance
    }
}
