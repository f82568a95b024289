/*
 * Keeps a persisted on/off flag for parser-error control. The value stored from an earlier run is
 * read once during object initialization, and the getter returns that value. The toggle callback
 * writes the current experiment hit state back to storage, so the getter only sees it after a
 * later initialization.
 */
package com.didi.sdk.foundation.net.privacy

import com.didi.sdk.business.api.ApolloToggleManager
import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didichuxing.apollo.sdk.ExperimentResult

object ParserErrorControlApollo {
    private const val PARSER_ERROR_CONTROL: String = "PARSER_ERROR_CONTROL"
    private val mParserErrorControl: Boolean
    private val mParserErrorStorage: KVStorageServiceProvider.Storage

    private fun updateParserErrorControl(result: ExperimentResult?) {
        if (result != null && result.isHit()) {
            mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL, true)
        } else {
            mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL, false)
        }
    }

    fun getParserErrorControlControl(): Boolean {
        return mParserErrorControl
    }

    init {
        // Storage must be assigned first, because both the read below and the toggle callback use
        // it.
        this.mParserErrorStorage = KVStorageManager.getInstance().getStorage("parser_error_control")
        this.mParserErrorControl = mParserErrorStorage.getBoolean(PARSER_ERROR_CONTROL, false)

        ApolloToggleManager.getInstance().getToggle("hhdriver_parser_error_control") {
            updateParserErrorControl(it)
        }
    }

}
