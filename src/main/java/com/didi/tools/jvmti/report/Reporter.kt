/*
 * Declares a single call that sends an event key with a map of attributes. CoreReporter implements
 * it.
 */
package com.didi.tools.jvmti.report

interface Reporter {
    fun report(key: String, info: Map<String, Any?>)
}
