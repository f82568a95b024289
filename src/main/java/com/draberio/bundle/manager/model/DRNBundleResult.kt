/*
 * Starts as a success with an empty message and no meta, so callers set only what differs;
 * isSuccess compares status with Success's code 0.
 */
package com.draberio.bundle.manager.model

import com.draberio.bundle.manager.core.GetBundleStatus

/** The outcome of getting a bundle: a GetBundleStatus value, a message, and the resolved meta. */
class DRNBundleResult {
    var status: Int = GetBundleStatus.Success.status()
    var message: String = ""
    var meta: DrnBundleMeta? = null

    val isSuccess: Boolean get() = status == GetBundleStatus.Success.status()

    override fun toString() = "DRNBundleResult(status=$status, message=$message, bundle=${meta?.name}@${meta?.version})"
}
