/*
 * Passes WorkManager state updates for a unique job into a waiting coroutine. Each update checks
 * only the first WorkInfo: success resumes with true, and failure or cancellation resumes with an
 * exception. While the job is enqueued, blocked or running, nothing happens and the observer stays
 * registered until a finished state or an empty list arrives.
 */
package com.didi.tools.ultron.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class WorkInfoObserver(
    private val continuation: CancellableContinuation<Boolean>,
    private val liveData: LiveData<MutableList<WorkInfo>>
) : Observer<MutableList<WorkInfo>> {

    override fun onChanged(workInfos: MutableList<WorkInfo>) {
        val info = workInfos.firstOrNull()
        if (info != null) {
            if (info.state == WorkInfo.State.SUCCEEDED) {
                continuation.resume(true)
            }
            if (info.state == WorkInfo.State.FAILED) {
                // The error text comes from the worker's output under the key err and may be null.
                val err = info.outputData.getString("err")
                continuation.resumeWithException(RuntimeException("Download err $err"))
            }
            if (info.state == WorkInfo.State.CANCELLED) {
                continuation.resumeWithException(RuntimeException("Download cancelled"))
            }
            // Any finished state removes the observer, so later updates cannot resume the
            // continuation a second time.
            if (info.state.isFinished) {
                liveData.removeObserver(this)
            }
        } else {
            // An empty list means no job with that name exists, so waiting ends with an error.
            liveData.removeObserver(this)
            continuation.resumeWithException(RuntimeException("Download err: can't find workInfo"))
        }
    }
}
