/*
 * Receives Apollo experiment log events and, off the calling thread, reports to the tracker any
 * experiment whose parameter map holds a zero or empty value, once per experiment name. Error logs
 * are ignored. The set of reported names is touched from background tasks, so it is a concurrent
 * set.
 */
package com.didi.sdk.foundation.apollo.core

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.tools.utils.AsyncExecutor
import com.didichuxing.apollo.sdk.ParamExperiment
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog
import com.didichuxing.apollo.sdk.log.ILogDelegate
import java.util.concurrent.CopyOnWriteArraySet

class ApolloLogImpl : ILogDelegate {
    /**
     * Grows for the life of this object; a name is added only after its report has been tracked.
     */
    private val mSavedApollo = CopyOnWriteArraySet<String>()

    override fun saveErrorLog(errorLog: ApolloErrorLog?) {
    }

    override fun saveLog(apollo: ApolloLog?) {
        // The check and report run later on the executor, so saveLog returns at once.
        AsyncExecutor.execute {
            apollo?.let {
                val saved = mSavedApollo.contains(apollo.name)
                val experimentResult = it.experimentResult
                // Only a ParamExperiment carries a map; any other experiment or a null result
                // leaves params null, and nothing is tracked.
                val params = ((experimentResult?.experiment) as? ParamExperiment)?.mParamMap
                var paramInvalid = false
                var paramKey: String = ""
                // A param left at 0, 0.0 or "" counts as invalid; the last such key is reported
                if (!saved && params != null) {
                    for (entry in params.entries) {
                        val value = entry.value
                        // Only Int, Double and String are tested, so a Long 0 or Float 0 is never
                        // flagged; for a map iterating a=1, b=0, c="", both b and c are flagged.
                        val notUseful = if (value is Int) {
                            value == 0
                        } else if (value is Double) {
                            (0.0 == value)
                        } else if (value is String) {
                            value == ""
                        } else
                            false

                        if (notUseful) {
                            paramInvalid = true
                            paramKey = entry.key
                        }
                    }
                }
                if (!saved && paramInvalid) {
                    Tracker.getInstance().track("hh_apollo_invalid_param_en", mapOf(
                            "invalid_param" to paramKey,
                            "name" to it.name,
                            "test_key" to it.testKey
                    ))
                    mSavedApollo.add(apollo.name)
                }
            }
        }
    }
}
