/*
 * Builds an ExecutorConfig from a remote lookup keyed by SP_CONFIG_NAME, from SharedPreferences of
 * the same name, or from hard-coded defaults. saveConfig2Sp reads the remote values and persists
 * them, and getConfigFromSp reads them back later, so before any save the SP read returns default
 * values. Every reader falls back to getDefaultConfig on any exception.
 */
package com.didi.sdk.the_one_executors.config

import android.content.Context
import com.didi.sdk.the_one_executors.util.LogUtil
import com.didichuxing.apollo.sdk.neheetdurhrdzlrpvol_2

/**
 * 配置管理类
 */
object ConfigManager {
    const val SP_CONFIG_NAME = "the_one_executors_config"

    // KEY
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    /**
     * These keys name SharedPreferences entries only; the remote reader uses its own camel-case
     * field names, so renaming one set leaves the other unchanged.
     */
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_STRATEGY = "strategy"



    /**
     * The per-field fallbacks in both readers repeat these numbers; change them together so a
     * missing field and a failed read give the same config.
     */
    fun getDefaultConfig() = ExecutorConfig(cpuCoreOpt = -1, ioMaxSize = 128, cpuCacheSize = 128, keepAliveTime = 15000, trace = false, cpuPriority = -1, ioPriority = -1, strategy = -1)

    fun getConfigFromApollo(): ExecutorConfig {
        try {
            return neheetdurhrdzlrpvol_2.neheetdurhrdzlrpvol(SP_CONFIG_NAME).let {
                if (it.neheetdurhrdcqvpg()) {
                    it.neheetdurhrdbxslpkj().run {
                        // Arguments are positional and must follow ExecutorConfig's constructor
                        // order. A value of another type makes its cast throw, and the catch then
                        // replaces the whole config with defaults. For trace, 0 gives false and
                        // any other value, such as 2, gives true.
                        ExecutorConfig(
                            neheetdurhrdzlrpvol("cpuCoreOpt", -1) as Int,
                            neheetdurhrdzlrpvol("ioMaxSize", 128) as Int,
                            neheetdurhrdzlrpvol("cpuCacheSize", 128) as Int,
                            neheetdurhrdzlrpvol("keepAliveTime", 15000L) as Long,
                            // a missing trace value counts as enabled
                            (neheetdurhrdzlrpvol("trace", 0) as Int?).let { if (it == null) true else it != 0 },
                            neheetdurhrdzlrpvol("cpuPriority", -1) as Int,
                            neheetdurhrdzlrpvol("ioPriority", -1) as Int,
                            neheetdurhrdzlrpvol("strategy", -1) as Int
                        )
                    }
                } else {
                    getDefaultConfig()
                }
            }
        } catch (e: Exception) {
            LogUtil.e("Apollo getConfig error: ${e.message}")
            return getDefaultConfig()
        }
    }

    fun saveConfig2Sp(context: Context) {
        val config = getConfigFromApollo()
        LogUtil.i("save to sp : $config")
        // apply() writes to disk asynchronously but updates the in-memory copy at once, so a
        // getConfigFromSp right after this in the same process sees the new values.
        context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).edit().run {
            putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
            putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
            putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
            putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
            putBoolean(KEY_TRACE, config.trace)
            putInt(KEY_CPU_P, config.cpuPriority)
            putInt(KEY_IO_P, config.ioPriority)
            putInt(KEY_STRATEGY, config.strategy)
            apply()
        }
    }

    fun getConfigFromSp(context: Context): ExecutorConfig {
        try {
            context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).run {
                // Here a missing trace falls back to false, unlike the remote reader, where a
                // missing trace means true.
                val config =  ExecutorConfig(getInt(KEY_CPU_CORE_OPT, -1),
                    getInt(KEY_IO_MAX_SIZE, 128),
                    getInt(KEY_CPU_CACHE_SIZE, 128),
                    getLong(KEY_KEEP_ALIVE_TIME, 15000),
                    getBoolean(KEY_TRACE, false),
                    getInt(KEY_CPU_P, -1),
                    getInt(KEY_IO_P, -1),
                    getInt(KEY_STRATEGY, -1))

                LogUtil.i("readFromSp: $config")

                return config
            }
        } catch (e: Exception) {
            LogUtil.e("getConfigSP failed ${e.message}")
            return getDefaultConfig()
        }
    }

}
