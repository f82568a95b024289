/*
 * Holds three integer flags from one experiment toggle and exposes each as a boolean that is true
 * only when the flag equals 1. Initialization first applies the result that getToggle returns and
 * also registers refreshConfig as the callback. Later results therefore overwrite all three flags
 * together and log their values.
 */
package com.didi.sdk.foundation.net.privacy

import com.didi.sdk.business.api.ApolloToggleManager
import com.didi.sdk.business.api.ErrorReporter
import com.didichuxing.apollo.sdk.ExperimentResult

object PrivacyParamsApollo {
    private const val TAG = "PrivacyParamsApollo"
    private var oldParamRemoveFlag = 0
    private var oldHeaderRemoveFlag = 0
    private var newPrivacyFlag = 0

    init {
        refreshConfig(ApolloToggleManager.getInstance().getToggle("kfdriver_privacy_remove_params") {
            refreshConfig(it)
        })
    }

    fun getAllowOldPrivacyParamRemove(): Boolean {
        return oldParamRemoveFlag == 1
    }

    fun getAllowOldPrivacyHeaderRemove(): Boolean {
        return oldHeaderRemoveFlag == 1
    }

    fun getAllowNewPrivacy(): Boolean {
        return newPrivacyFlag == 1
    }

    private fun refreshConfig(result: ExperimentResult) {
        // The second argument, 0, is used when a key is absent, so an absent key makes the
        // matching getter return false.
        oldParamRemoveFlag = result.experiment.getValue("allow_old_privacy_param_remove", 0)
        oldHeaderRemoveFlag = result.experiment.getValue("allow_old_privacy_header_remove", 0)
        newPrivacyFlag = result.experiment.getValue("allow_new_privacy", 0)
        ErrorReporter.getInstance().log(TAG, "privacy params remove apollo: " + "allow_old_privacy_param_remove=" + oldParamRemoveFlag + ", allow_old_privacy_header_remove=" + oldHeaderRemoveFlag + ", allow_new_privacy=" + newPrivacyFlag)
    }
}
