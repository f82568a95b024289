/*
 * Reports whether the receiver string names a class that can be loaded.
 */
package com.didichuxing.bigdata.dp.locsdk.common.locutil

/**
 * 是否存在该类
 */
fun String.isClassExists(): Boolean {
    var isClassExists = false
    try {
        // Only ClassNotFoundException is caught; other loading errors propagate.
        Class.forName(this)
        isClassExists = true
    } catch (e: ClassNotFoundException) {
    }
    return isClassExists
}
