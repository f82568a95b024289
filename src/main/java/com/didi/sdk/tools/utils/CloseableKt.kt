/*
 * Closes a nullable Closeable, discarding any close exception, and returns the receiver.
 */
package com.didi.sdk.tools.utils

import java.io.Closeable

fun Closeable?.closeQuietly(): Closeable? {
    this?.runCatching {
        close()
    }
    return this
}
