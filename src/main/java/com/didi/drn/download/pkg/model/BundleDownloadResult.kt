/*
 * A mutable result that starts out as a success with an empty message until a step records a
 * failure. isSuccess is computed from state on every read, so changing state alone changes the
 * outcome.
 */
package com.didi.drn.download.pkg.model

import com.didi.drn.download.pkg.BundleDownloadState

/** The end of a download chain: a BundleDownloadState code and what happened. */
class BundleDownloadResult {
    var state: Int = BundleDownloadState.Success.code
    var message: String = ""

    /** The same text under its short name. */
    var msg: String
        get() = message
        set(value) {
            message = value
        }

    val isSuccess: Boolean get() = state == BundleDownloadState.Success.code

    override fun toString() = "BundleDownloadResult(state=$state, message=$message)"
}
