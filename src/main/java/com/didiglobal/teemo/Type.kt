/*
 * Plain enum; NetQualityResult pairs one of these values with an int.
 */
package com.didiglobal.teemo

/** Link quality as the detectors see it. */
enum class Type {
    NORMAL,
    WEAK,
    UNKNOWN
}
