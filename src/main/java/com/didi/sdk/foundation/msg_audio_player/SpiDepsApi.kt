/*
 * Gives the message audio player static access to the app context, the driver API URL and TTS
 * playback through shared platform singletons, resolving the request-environment and TTS services
 * lazily on first use.
 */
package com.didi.sdk.foundation.msg_audio_player

import android.content.Context
import com.didi.sdk.business.api.ContextHolder
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {


    companion object {
        /**
         * Kotlin lazy is synchronized by default, so getInstance runs at most once even when first
         * calls race.
         */
        private val reqEnv = lazy {
            RequestEnvService.getInstance()
        }
        private val ttsService = lazy {
            TTService.getInstance()
        }
        @JvmStatic
        fun getAppContext(): Context = ContextHolder.getInstance().appContext

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.value.apiV1DriverUrl

        @JvmStatic
        fun playTtsFromDmc(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return ttsService.value.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playTtsFromTrip(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            // Same call as playTtsFromDmc; the two entry points differ only in name.
            return ttsService.value.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Fetches the TTS service directly rather than through the cached lazy value.
            TTService.getInstance().cancelTtsTask(taskId)
        }
    }
}
