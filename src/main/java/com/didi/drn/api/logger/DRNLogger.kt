/*
 * Contract for a sink that takes one log message at a time.
 */
package com.didi.drn.api.logger

interface DRNLogger {
    fun log(msg: String)
}
