/*
 * Computes the minimal-system flag once, lazily, from a remote toggle and the memory thresholds it
 * carries.
 */
package com.didi.vdr

import com.didi.vdr.memory.MemoryInfoUtils
import com.didichuxing.apollo.sdk.Apollo

/**
 * Decides once per process whether the VDR engine runs as a minimal system: when the memory
 * check configured under "eskf_memory_info_control" finds too little memory.
 */
object VdrMinSystemChecker {

    /**
     * The order matters: applyConfigAndCheck takes the values by position, so this array and the
     * config array built from it must line up.
     */
    private val configKeys = arrayOf(
        MemoryInfoUtils.USE_SYSTEM_MEMORY_INFO_KEY,
        MemoryInfoUtils.SYS_TOTAL_MEM_ENOUGH_THRESHOLD_KEY,
        MemoryInfoUtils.SYS_AVAIL_MEM_ENOUGH_THRESHOLD_KEY,
        MemoryInfoUtils.USE_APP_MEMORY_INFO_KEY,
        MemoryInfoUtils.FREE_SYSTEM_MEMORY_KEY,
        MemoryInfoUtils.VM_HEAP_SIZE_LIMIT_KEY,
        MemoryInfoUtils.TOTAL_VM_HEAP_SIZE_KEY,
        MemoryInfoUtils.FREE_VM_HEAP_SIZE_KEY,
        MemoryInfoUtils.NATIVE_HEAP_ALLOCATED_SIZE_KEY,
        MemoryInfoUtils.NATIVE_HEAP_SIZE_KEY,
        MemoryInfoUtils.NATIVE_HEAP_FREE_SIZE_KEY
    )

    val isMinSystem: Boolean by lazy {
        val toggle = Apollo.getToggle(MemoryInfoUtils.MEMORY_INFO_CONTROL_KEY)
        if (!toggle.allow()) {
            false
        } else {
            val experiment = toggle.experiment
            val config = DoubleArray(configKeys.size) { i ->
                experiment.getParam(configKeys[i], -1.0)
            }
            // The check's result is inverted: a passing memory check means not minimal, and a
            // toggle that is off also means not minimal.
            !MemoryInfoUtils.applyConfigAndCheck(config)
        }
    }
}
