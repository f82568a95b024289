/*
 * Sends hook diagnostics as OmegaSDK tracked events, each carrying a fixed SDK version string and
 * the device model from SafeCollector. The two error reports are one-shot: each checks its own
 * boolean flag in HookConfig.sp before sending and sets it afterwards, so once a flag reads true,
 * later calls send nothing. The two message reports send on every call, with the caller choosing a
 * type code from the constants below and a free-text message.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.SafeCollector

class ReportUtils {

    companion object {
        private const val IO_THREAD_ERROR_EVENT: String = "tech_hook_io_thread_error"
        private const val IO_THREAD_INIT_ERROR_EVENT: String = "tech_hook_io_thread_init_error"
        private const val IO_THREAD_MSG_EVENT: String = "tech_hook_io_thread_msg"
        private const val THREAD_SUSPEND_ABORT_HOOK_EVENT: String =
            "tech_thread_suspend_abort_hook"

        /**
         * Type codes for the type argument of reportTIHookMsg; they are sent as strings and not
         * interpreted here.
         */
        const val TYPE_TI_HOOK_GET_INFO_ERROR: String = "0"
        const val TYPE_TI_HOOK_NO_START_ERROR: String = "1"
        const val TYPE_TI_HOOK_START_ERROR: String = "0"
        const val TYPE_TI_HOOK_GET_INFO_CHECK: String = "2"
        const val TYPE_TI_HOOK_INIT_CHECK: String = "3"

        /**
         * Type codes for the type argument of reportThreadSuspendAbortHook.
         */
        const val TYPE_ABORT_HOOK_INIT: String = "1"
        const val TYPE_ABORT_HOOK_ERROR: String = "2"
        const val TYPE_ABORT_HOOK_TIME_OUT: String = "4"

        /**
         * The type flag is sent as the allow field; it does not affect whether the event is sent.
         */
        @JvmStatic
        fun reportHookError(type: Boolean) {
            if (HookConfig.sp.getBoolean("is_reported", false)) {
                return
            }
            val params: HashMap<String, Any> = HashMap()
            params["allow"] = type
            params["sdk_ver"] = "0.1.9"
            params["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(IO_THREAD_ERROR_EVENT, params)

            // Set only after trackEvent returns, so if trackEvent throws, the flag stays false and
            // a later call tries again.
            HookConfig.sp.putBoolean("is_reported", true)
        }

        @JvmStatic
        fun reportInitError() {
            if (HookConfig.sp.getBoolean("is_init_reported", false)) {
                return
            }
            val params: HashMap<String, Any> = HashMap()
            params["sdk_ver"] = "0.1.9"
            params["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(IO_THREAD_INIT_ERROR_EVENT, params)

            HookConfig.sp.putBoolean("is_init_reported", true)
        }

        @JvmStatic
        fun reportTIHookMsg(type: String, msg: String) {
            val params: HashMap<String, Any> = HashMap()
            params["type"] = type
            params["msg"] = msg
            params["sdk_ver"] = "0.1.9"
            params["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(IO_THREAD_MSG_EVENT, params)
        }

        @JvmStatic
        fun reportThreadSuspendAbortHook(type: String, msg: String) {
            val params: HashMap<String, Any> = HashMap()
            params["type"] = type
            params["msg"] = msg
            params["sdk_ver"] = "0.1.9"
            params["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(THREAD_SUSPEND_ABORT_HOOK_EVENT, params)
        }
    }
}
