// Stand-in for React Native's JS stack formatter (React Native is not served): the message, then
// one "method@file:line:column" line per frame.
package com.facebook.react.util

import com.facebook.react.bridge.ReadableArray

object JSStackTrace {
    @JvmStatic
    fun format(message: String, stack: ReadableArray): String = buildString {
        append(message).append(", stack:\n")
        for (frame in stack.toArrayList()) {
            val f = frame as? Map<*, *> ?: continue
            // The file is written whole here, while React Native shortens it to a file id.
            append(f["methodName"]).append('@').append(f["file"] ?: "")
            f["lineNumber"]?.let { append(':').append((it as Number).toInt()) }
            f["column"]?.let { append(':').append((it as Number).toInt()) }
            append('\n')
        }
    }
}
