/*
 * Each call builds a new DRNBundleResult, so no two answers share state.
 */
package com.draberio.bundle.manager.util

import com.draberio.bundle.manager.model.DRNBundleResult

/** Calls the callback once with a fresh result filled by [result]. */
fun ((DRNBundleResult) -> Unit).invokeCallback(result: DRNBundleResult.() -> Unit) {
    this(DRNBundleResult().apply(result))
}
