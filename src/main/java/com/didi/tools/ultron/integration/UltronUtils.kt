/*
 * Keeps a cached flag in private SharedPreferences that says whether async init is enabled, and
 * keeps it in step with an Apollo toggle. isEnableAsync must run first: it opens the preferences
 * and editor, returns the cached value, and then registers both Apollo listeners. Each listener
 * callback runs the same sync, so a changed toggle is returned only by a later isEnableAsync call.
 * ultronIsAsyncInit decides from AsyncInitConfig instead.
 */
package com.didi.tools.ultron.integration

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.logging.LoggerFactory
import com.didichuxing.apollo.sdk.ApolloClient
import com.didichuxing.apollo.sdk.observer.CacheLoadedObserver
import com.didichuxing.apollo.sdk.observer.ToggleStateObserver

object UltronUtils {

    private val logger =
        LoggerFactory.getLogger("Ultron", "ultron")
    private const val ULTRON_SP_NAME = "ultron_sp"
    private const val TOGGLE_KEY = "ultron_lazy_init"
    private const val ENABLE_INIT_TYPE = "enable_init_type"

    /**
     * Set only in isEnableAsync, which assigns them before it registers the listeners that read
     * them.
     */
    private lateinit var sp: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    internal fun isEnableAsync(context: Context): Boolean {
        sp = context.getSharedPreferences(
            ULTRON_SP_NAME,
            Context.MODE_PRIVATE
        )
        editor = sp.edit()
        // Defaults to true, so it returns true when no value has been cached yet.
        val isCache = sp.getBoolean(ENABLE_INIT_TYPE, true)
        logger.debug("use sp cache is $isCache")
        addApolloListener()
        return isCache
    }

    @JvmStatic
    fun ultronIsAsyncInit(): Boolean {
        // Both checks must be true; if either is false, this returns false.
        return AsyncInitConfig.isToggleOn() && AsyncInitConfig.isSupported()
    }

    private fun addApolloListener() {
        ApolloClient.addToggleStateListener(ApolloToggleStateListener)
        ApolloClient.addCacheLoadedListener(ApolloCacheLoadedListener)
    }

    private object ApolloToggleStateListener : ToggleStateObserver {
        override fun onStateChanged() {
            logger.debug("apollo addToggleStateChangeListener execute...")
            updateCacheFromApollo()
        }
    }

    private object ApolloCacheLoadedListener : CacheLoadedObserver {
        override fun onCacheAlreadyLoaded() {
            logger.debug("apollo addCacheLoadedListener execute...")
            updateCacheFromApollo()
        }
    }

    // Stores the current Apollo toggle value in the local cache when it differs.
    private fun updateCacheFromApollo() {
        // This uses the same true default as isEnableAsync, so an unset key with the toggle
        // enabled causes no write.
        val cache = sp.getBoolean(ENABLE_INIT_TYPE, true)
        val isApolloEnable = ApolloClient.getToggle(TOGGLE_KEY).isEnable()
        logger.debug("apollo isEnableAsync cache is $isApolloEnable")
        logger.debug("sp isEnableAsync cache is $cache")
        if (cache != isApolloEnable) {
            logger.debug("after update sp cache:$isApolloEnable")
            editor.putBoolean(ENABLE_INIT_TYPE, isApolloEnable)
            // commit writes synchronously on the callback's thread, and its result is not checked.
            editor.commit()
        }
    }

}
