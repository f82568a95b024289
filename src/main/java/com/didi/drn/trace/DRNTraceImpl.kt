/*
 * Implements ITrace by reading experiment values from ApolloClient and sending events to OmegaSDK.
 * The getters return the caller's default unless the toggle's result exists and is hit.
 */
package com.didi.drn.trace

import com.didichuxing.apollo.sdk.ApolloClient
import com.didichuxing.apollo.sdk.Experiment
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.drn.api.ITrace

class DRNTraceImpl : ITrace {
    override fun getApolloExperimentIntValue(
        toggleKey: String,
        paramKey: String,
        defaultExperimentValue: Int
    ): Int {
        var value = defaultExperimentValue
        val experimentResult = ApolloClient.getExperimentResult(toggleKey)
        if (experimentResult != null && experimentResult.isHit) {
            // 命中toggle
            value = experimentResult.experiment.getParam(paramKey, defaultExperimentValue) as Int
        }
        return value
    }

    override fun getApolloExperimentStringValue(
        toggleKey: String,
        paramKey: String,
        defaultExperimentValue: String
    ): String {
        var value = defaultExperimentValue
        val experimentResult = ApolloClient.getExperimentResult(toggleKey)
        if (experimentResult != null && experimentResult.isHit) {
            // 命中toggle
            value =
                experimentResult.experiment.getParam(paramKey, defaultExperimentValue) as String
        }
        return value
    }

    override fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean {
        // Unlike the getters above, this passes defaultStatus to Apollo and returns only whether
        // the toggle is hit.
        return ApolloClient.getExperimentResult(key, defaultStatus).isHit
    }

    override fun hitGroup(toggleKey: String): String {
        // 支持 toggle
        val experimentResult = ApolloClient.getExperimentResult(toggleKey)
        if (experimentResult != null && experimentResult.isHit) {
            // 命中toggle
            if (experimentResult.experiment != null) {
                val experiment: Experiment = experimentResult.experiment
                return experiment.hitGroup
            }
        }
        // Returns an empty string when there is no result, the toggle is not hit, or the
        // experiment is null.
        return ""
    }

    override fun trace(eventId: String, attrs: Map<String, Any?>) {
        // attrs is passed on unchanged, and its type allows null values.
        OmegaSDK.trackEvent(eventId, attrs)
    }

}
