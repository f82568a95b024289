/*
 * Runs one archive download as WorkManager work. request packs the URL and the target path into
 * the input data under the same keys that doWork reads back, and it requires a connected network,
 * so the work waits until one is up. doWork passes the pair to FileDownloader and maps its Result
 * to WorkManager's success or failure.
 */
package com.didi.tools.ultron.loader.download

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

/** WorkManager job that downloads one loader archive; a failure leaves its reason under "err". */
internal class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Both values are non-null whenever the work was built by request, which always sets them.
        val task = FileDownloader.TaskInfo(inputData.getString(KEY_URL)!!, inputData.getString(KEY_PATH)!!)
        return FileDownloader.download(task).fold(
            { Result.success() },
            { Result.failure(Data.Builder().putString("err", it.message ?: it.toString()).build()) }
        )
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_PATH = "path"

        fun request(task: FileDownloader.TaskInfo): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                .setInputData(Data.Builder().putString(KEY_URL, task.url).putString(KEY_PATH, task.path).build())
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
    }
}
