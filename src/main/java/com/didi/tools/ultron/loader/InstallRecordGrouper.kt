/*
 * Groups install records by key, logs each one, merges each group into a single record and
 * launches an IO-dispatcher install for each merged record not yet recorded; being a
 * CoroutineScope extension, it must be called inside a scope, which owns the launched jobs.
 */
package com.didi.tools.ultron.loader

import com.didi.tools.ultron.loader.model.InstallRecord
import com.logkit.core.api.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InstallRecordGrouper(private val records: List<InstallRecord>) {
    
    fun CoroutineScope.invokeSuspend() {
        val groupedRecords = records
            .groupBy { it.groupKey() }
        for (record in records){
            Logger.getInstance().log(SoInstaller.TAG, "install records: $record")
        }
        // One merged record per group; only those not yet recorded are installed
        groupedRecords.entries.mapNotNull {
            // Groups whose merge yields null are dropped.
            SoInstaller.mergeEntry(it)
        }.filter {
            !SoInstaller.isRecorded(it)
        }.forEach { mergedRecord ->
            launch(Dispatchers.IO) {
                InstallBootCoroutine(mergedRecord).run()
            }
        }
    }
}
