package com.didi.sdk.the_one_executors.config

/**
 * Thread-pool settings of the executors; -1 means "use the built-in choice".
 */
data class ExecutorConfig(
    val cpuCoreOpt: Int,
    val ioMaxSize: Int,
    val cpuCacheSize: Int,
    val keepAliveTime: Long,
    val trace: Boolean,
    val cpuPriority: Int,
    val ioPriority: Int,
    val strategy: Int
)
