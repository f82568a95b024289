/*
 * Holds compile-time SDK settings: the log tag, debug and check flags, and codes for where GPS
 * fixes come from.
 */
package com.didichuxing.bigdata.dp.locsdk.common

object Const {
    const val SDK_TAG = "DLS"

    const val IS_DEBUG = false

    const val IS_OPEN_CHECK = false

    /**
     * GPS 数据来源
     */
    const val GPS_SOURCE_SYSTEM = 0

    const val GPS_SOURCE_BLUETOOTH_ABSOLUTE = 11

    const val GPS_SOURCE_BLUETOOTH_RELATIVE = 12

    /**
     * 阿波罗开关
     */
    const val IS_HOOK_APOLLO = false

}
