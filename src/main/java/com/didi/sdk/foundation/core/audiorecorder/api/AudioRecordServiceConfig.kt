/*
 * Bundle the app hands to the recording service's init: the context, the debug flag, a fallback
 * page for permission prompts, and the app's own managers. Each manager is wrapped in a delegate
 * that reads it from the current config. The managers answer the login, online and trip questions,
 * and carry the events, logs, tips and uploads.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.io.File

/** What the recording service needs from the app: its context, current page and managers. */
data class AudioRecordServiceConfig(
    val context: Context,
    val isDebugMode: Boolean,
    val curPage: FragmentActivity?,
    val bizManagers: AudioRecordBizManagers
) {
    data class AudioRecordBizManagers(
        val passportManager: BizPassportManager,
        val onlineStateManager: BizOnlineStateManager,
        val orderServingManager: BizOrderServingManager,
        val ttsService: TtsService,
        val eventTracker: BizEventTracker,
        val logger: BizLogger,
        val viewService: BizViewService,
        val uploader: BizAudioUploader
    ) {
        /**
         * isLoggedIn gates every start of a recording; a false answer turns the start into a
         * logged no-op.
         */
        interface BizPassportManager {
            fun isLoggedIn(): Boolean
            fun registerLoginStateChangedListener(listener: LoginStateChangedListener)
            fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLoggedIn: Boolean)
            }
        }

        /**
         * isOnline, like isServing, feeds the is_online and is_serving event parameters sent on a
         * start and on each microphone refusal.
         */
        interface BizOnlineStateManager {
            fun isOnline(): Boolean
            fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener)
            fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean)
            }
        }

        interface BizOrderServingManager {
            fun isServing(): Boolean
            fun registerOrderOrStateChangedListener(listener: OrderOrStateChangedListener)
            fun unregisterOrderOrStateChangedListener(listener: OrderOrStateChangedListener)
            fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener)

            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(orderId: String?, orderState: Int)
            }

            interface TravelServingStateChangedListener {
                fun onTravelServingStateChanged(isServing: Boolean)
            }
        }

        interface TtsService {
            fun registerListener(listener: TtsListener)
            fun unregisterListener(listener: TtsListener)

            interface TtsListener {
                /** One chunk of the PCM that task [taskId] is speaking. */
                fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int)
                fun onTtsStop(taskId: Int)
            }
        }

        /**
         * Every method but track has an empty default body, so an app only has to implement track.
         */
        interface BizEventTracker {
            fun setContext(context: Context) {}
            fun init(context: Context) {}
            fun init(config: AudioRecordConfig) {}
            fun track(eventId: String, params: Map<String, Any?>)
        }

        interface BizLogger {
            /**
             * With no logger configured, messages go to Android's Log at info level instead.
             */
            fun log(message: String)
        }

        /**
         * Called after every refusal. [page] is null when a request finds no page at all.
         */
        interface BizViewService {
            /** Shows why the microphone is needed in [scene] (a MicPermissionType) and how to allow it. */
            fun showMicPermissionTips(page: FragmentActivity?, @MicPermissionType scene: Int)
        }

        /**
         * The recorder deletes the slice only when [onResult] gets true; false leaves it for a
         * later retry. With no uploader configured, the answer is always false.
         */
        interface BizAudioUploader {
            /** Uploads one slice; [onResult] gets whether it was stored. */
            fun upload(file: File, onResult: (Boolean) -> Unit)
        }
    }
}
