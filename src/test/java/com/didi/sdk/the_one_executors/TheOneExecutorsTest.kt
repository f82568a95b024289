/*
 * Covers ConfigManager, which turns the remote executor toggle into a config and falls back to
 * getDefaultConfig when the toggle is closed or stored values are bad. It also caches the result
 * in SharedPreferences for the next start. Apollo.reset after each test keeps one test's toggle
 * from reaching the next.
 */
package com.didi.sdk.the_one_executors

import android.content.Context
import com.didi.sdk.the_one_executors.config.ConfigManager
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TheOneExecutorsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Apollo.reset()

    @Test
    fun startCachesTheExecutorConfig() {
        // With no toggle set, the cache already holds the defaults, written under snake_case keys
        // such as io_max_size.
        assertEquals(ConfigManager.getDefaultConfig(), ConfigManager.getConfigFromSp(context))
        assertTrue(context.getSharedPreferences(ConfigManager.SP_CONFIG_NAME, Context.MODE_PRIVATE).contains("io_max_size"))
    }

    @Test
    fun remoteConfigIsReadAndCachedForTheNextStart() {
        // Remote parameters use camelCase names, and trace given as 1 reads as true.
        Apollo.update(ConfigManager.SP_CONFIG_NAME, true, "g", mapOf("ioMaxSize" to 64, "keepAliveTime" to 3000L, "trace" to 1))
        val config = ConfigManager.getConfigFromApollo()
        assertEquals(ConfigManager.getDefaultConfig().copy(ioMaxSize = 64, keepAliveTime = 3000L, trace = true), config)
        // saveConfig2Sp writes the config read from Apollo, so getConfigFromSp then returns it
        // unchanged.
        ConfigManager.saveConfig2Sp(context)
        assertEquals(config, ConfigManager.getConfigFromSp(context))
    }

    @Test
    fun closedToggleOrBadStoredValuesFallBackToDefaults() {
        // Parameters sent with a closed toggle are ignored entirely.
        Apollo.update(ConfigManager.SP_CONFIG_NAME, false, "g", mapOf("ioMaxSize" to 64))
        assertEquals(ConfigManager.getDefaultConfig(), ConfigManager.getConfigFromApollo())
        // A non-numeric io_max_size still yields the default config instead of a parse error.
        context.getSharedPreferences(ConfigManager.SP_CONFIG_NAME, Context.MODE_PRIVATE).edit().putString("io_max_size", "x").commit()
        assertEquals(ConfigManager.getDefaultConfig(), ConfigManager.getConfigFromSp(context))
    }
}
