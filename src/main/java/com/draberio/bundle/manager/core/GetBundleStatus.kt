/*
 * status() gives the int code stored in DRNBundleResult.status; Success is 0.
 */
package com.draberio.bundle.manager.core

/** How getting a bundle ended. */
enum class GetBundleStatus(private val status: Int) {
    Success(0),
    MissParams(1),
    RequestFailed(2),
    DownloadFailed(3),
    MetaError(4);

    fun status() = status
}
