/*
 * Keeps a push-registration on/off flag in key-value storage named register_push_switch and
 * rewrites it whenever the subscribed experiment delivers a result. Readers get the flag as it was
 * loaded when the object first initialized.
 */
package com.didi.sdk.business.core.msg.registerpush

import com.didi.sdk.business.api.ApolloSubscriber
import com.didi.sdk.business.api.KVStorageFactory
import com.didichuxing.apollo.sdk.ExperimentResult

object RegisterPushControlApollo {
    private const val REGISTER_PUSH_PARAM = "REGISTER_PUSH_PARAM"
    private val mRegisterPushStorage = KVStorageFactory.getInstance().getStorage("register_push_switch")
    /**
     * This value is read once, before the init block subscribes, so later writes by the handler
     * only appear in a fresh process.
     */
    private val mRegisterPushParam = mRegisterPushStorage.getBoolean(REGISTER_PUSH_PARAM, false)

    init {
        ApolloSubscriber.getInstance().subscribe("hhdriver_register_push_switch") {
            handleRegisterPushSwitch(it)
        }
    }

    /**
     * A null result, or one that is not allowed, stores false.
     */
    private fun handleRegisterPushSwitch(experimentResult: ExperimentResult?) {
        if (experimentResult != null && experimentResult.isAllow) {
            mRegisterPushStorage.putBoolean(REGISTER_PUSH_PARAM, true)
        } else {
            mRegisterPushStorage.putBoolean(REGISTER_PUSH_PARAM, false)
        }
    }

    fun getRegisterPushParamControl(): Boolean {
        return mRegisterPushParam
    }
}
