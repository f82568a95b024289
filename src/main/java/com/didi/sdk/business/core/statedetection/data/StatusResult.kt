/*
 * Loading plus the three end results Success, Failure and Timeout.
 */
package com.didi.sdk.business.core.statedetection.data

/** Where a listening-state detection stands. */
enum class StatusResult {
    Loading,
    Success,
    Failure,
    Timeout
}
