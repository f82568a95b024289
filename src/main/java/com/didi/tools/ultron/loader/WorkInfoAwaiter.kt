/*
 * Suspends until the unique WorkManager job with the given name finishes, then resumes with true
 * on success or throws on failure or cancellation.
 */
package com.didi.tools.ultron.loader

import kotlinx.coroutines.suspendCancellableCoroutine

internal class WorkInfoAwaiter(private val uniqueWorkName:String) {

    suspend fun await() : Boolean{
        return suspendCancellableCoroutine { cont ->
            val workInfos = SoInstaller.workManager
                .getWorkInfosForUniqueWorkLiveData(uniqueWorkName)
            // The observer resumes the coroutine and removes itself; LiveData's observeForever
            // must be called on the main thread.
            workInfos.observeForever(WorkInfoObserver(cont,workInfos))
        }
    }
}
