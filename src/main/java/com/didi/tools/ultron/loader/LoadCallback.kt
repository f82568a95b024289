/*
 * Two outcomes, success or failure with its Throwable.
 */
package com.didi.tools.ultron.loader

/** Told once a requested library is loaded, or why it could not be. */
interface LoadCallback {
    fun onSuccess()

    fun onFailure(throwable: Throwable)
}
