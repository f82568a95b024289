/*
 * Decides from remote ApolloClient experiment toggles whether hook features may run on this device
 * model. Each check reads its toggle on every call and returns false when it is off. Otherwise it
 * matches SafeCollector.getModel() against a comma-separated model list in the toggle's params,
 * which one check uses as an allow list and the other two use as a block list.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.ApolloClient
import com.didichuxing.security.safecollector.SafeCollector

class ApolloUtils {

    companion object {

        private const val HOOK_IO_THREAD_COUNT_KEY = "hook_io_thread_count"
        private const val HOOK_IO_THREAD_COUNT_CHECK_KEY = "hook_io_thread_count_check"
        private const val THREAD_SUSPEND_ABORT_HOOK_KEY = "thread_suspend_abort_hook"

        private const val WHITE_MODELS_KEY = "white_models"
        private const val BLACK_MODELS_KEY = "black_models"

        /**
         * An empty or missing list allows every model; otherwise only listed models pass, so with
         * "A, B" a device reporting "B" gets true and "C" gets false.
         */
        @JvmStatic
        fun getIsAllow(): Boolean {
            val toggle = ApolloClient.getExperiment(HOOK_IO_THREAD_COUNT_KEY, false)
            if (!toggle.isEnable) {
                return false
            }
            val whiteStr = toggle.params.getOrDefault(WHITE_MODELS_KEY, "")
            if (TextUtils.isEmpty(whiteStr)) {
                return true
            }
            val model = SafeCollector.getModel()
            // Entries are trimmed and blank ones are skipped, so "A, ,B" still matches "B";
            // matching is exact and case-sensitive.
            whiteStr.split(",")?.forEach { part ->
                val mStr = part.trim()
                if (!TextUtils.isEmpty(mStr)) {
                    if (TextUtils.equals(mStr, model)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * With the toggle on, an empty list allows every model and only a listed model yields
         * false.
         */
        @JvmStatic
        fun getThreadSuspendAbortHookAllow(): Boolean {
            val toggle = ApolloClient.getExperiment(THREAD_SUSPEND_ABORT_HOOK_KEY, false)
            if (!toggle.isEnable) {
                return false
            }
            val blackStr = toggle.params.getOrDefault(BLACK_MODELS_KEY, "")
            if (TextUtils.isEmpty(blackStr)) {
                return true
            }
            val model = SafeCollector.getModel()

            blackStr.split(",")?.forEach { part ->
                val mStr = part.trim()
                if (!TextUtils.isEmpty(mStr)) {
                    if (TextUtils.equals(mStr, model)) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Same block-list rule as above, but with its own toggle and list.
         */
        @JvmStatic
        fun getIsAllowCheck(): Boolean {
            val toggle = ApolloClient.getExperiment(HOOK_IO_THREAD_COUNT_CHECK_KEY, false)
            if (!toggle.isEnable) {
                return false
            }
            val blackStr = toggle.params.getOrDefault(BLACK_MODELS_KEY, "")
            if (TextUtils.isEmpty(blackStr)) {
                return true
            }
            val model = SafeCollector.getModel()

            blackStr.split(",")?.forEach { part ->
                val mStr = part.trim()
                if (!TextUtils.isEmpty(mStr)) {
                    if (TextUtils.equals(mStr, model)) {
                        return false
                    }
                }
            }
            return true
        }
    }
}
