/*
 * Each state carries a fixed integer code, and BundleDownloadResult compares against Success's
 * code 0 to tell success.
 */
package com.didi.drn.download.pkg

/** How a bundle's download chain ended; [code] is what a BundleDownloadResult carries. */
enum class BundleDownloadState(val code: Int) {
    Success(0),
    MissParams(1),
    DownloadFailed(2),
    MD5CheckFailed(3),
    DecryptFailed(4),
    UnzipFailed(5)
}
