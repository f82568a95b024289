/*
 * Adapts the app's login, online, order, TTS, tracking, log and tip services to the recording
 * service's Biz interfaces, and init hands them over in one AudioRecordServiceConfig. The passport
 * and online adapters wrap each service listener in a platform listener and key the wrapper by the
 * original, so unregistering removes the very object that was added. The order adapter listens to
 * OrderCacheManager itself and fans changes out to its own listener sets. Slice uploads go through
 * one OkHttp client and report success through onResult.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppSettings
import com.didi.sdk.business.api.DebugSwitch
import com.didi.sdk.business.api.ErrorReporter
import com.didi.sdk.business.api.ErrorToaster
import com.didi.sdk.business.api.LoginEventCenter
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.core.carstatus.api.OnlineStateApi
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordManager
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Sets up the audio-recording service for trips: who is logged in, online and serving, the TTS
 * player, tracking, log, tips, and where slices are uploaded (setting [UPLOAD_URL_SETTING]).
 */
object AudioRecorderInitHelper {
    private const val TAG = "AudioRecorder -> "
    const val UPLOAD_URL_SETTING = "audio_upload_url"

    /**
     * Built on the first upload, not at init; one client means all uploads share its connection
     * pool and threads.
     */
    private val http by lazy { OkHttpClient() }

    @JvmStatic
    fun log(msg: String) = ErrorReporter.getInstance().log(TAG, msg)

    @JvmStatic
    fun init(app: Application) {
        // With no service bound, init only logs and returns, and none of the adapters are handed
        // over.
        val service = AudioRecordManager.getInstance().service ?: return log("no audio record service")
        val managers = AudioRecordBizManagers(
            passportManager, onlineStateManager, orderServingManager, TTService.getInstance(),
            object : AudioRecordBizManagers.BizEventTracker {
                override fun track(eventId: String, params: Map<String, Any?>) = Tracker.getInstance().trackEvent(eventId, params)
            },
            object : AudioRecordBizManagers.BizLogger {
                override fun log(message: String) = AudioRecorderInitHelper.log(message)
            },
            object : AudioRecordBizManagers.BizViewService {
                // page and scene are ignored: every request shows the same trip mic-permission
                // text through ErrorToaster.
                override fun showMicPermissionTips(page: FragmentActivity?, scene: Int) =
                    ErrorToaster.getInstance().show(app.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check))
            },
            object : AudioRecordBizManagers.BizAudioUploader {
                override fun upload(file: File, onResult: (Boolean) -> Unit) = uploadSlice(file, onResult)
            }
        )
        // Debug mode follows DebugSwitch as it stands when init runs.
        service.init(AudioRecordConfig(), AudioRecordServiceConfig(app, DebugSwitch.getInstance().isDebug, null, managers))
    }

    /** Posts a slice (multipart "file", with the current order id) to the upload server. */
    private fun uploadSlice(file: File, onResult: (Boolean) -> Unit) {
        // The form carries the current order id under "oid" ("" when there is no current order)
        // and the file, sent as audio/L16, which is 16-bit linear PCM.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("oid", OrderCacheManager.getInstance().currentOrder?.mOrderId.orEmpty())
            .addFormDataPart("file", file.name, file.asRequestBody("audio/L16".toMediaType()))
            .build()
        // OkHttp's url() throws IllegalArgumentException for a value that is not an http or https
        // URL, such as an empty setting; the slice then fails at once, on the caller's thread.
        val request = try {
            Request.Builder().url(AppSettings.get(UPLOAD_URL_SETTING)).post(body).build()
        } catch (e: IllegalArgumentException) {
            return onResult(false)
        }
        // enqueue returns at once; the outcome arrives later on an OkHttp dispatcher thread.
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = onResult(false)
            // Only 2xx codes count as success; use closes the response so that its connection is
            // released even if the callback throws.
            override fun onResponse(call: Call, response: Response) = response.use { onResult(it.isSuccessful) }
        })
    }

    private val passportManager = object : AudioRecordBizManagers.BizPassportManager {
        // Maps each service listener to its wrapper; the map is thread-safe, so register and
        // unregister need no lock.
        private val wrappers = ConcurrentHashMap<Any, LoginEventCenter.LoginStateListener>()
        override fun isLoggedIn() = LoginEventCenter.getInstance().isLoggedIn()
        override fun registerLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
            val wrapper = object : LoginEventCenter.LoginStateListener {
                // Only login-state changes reach the service; login and logout events are dropped.
                override fun onLoginStateChanged(loggedIn: Boolean) = listener.onLoginStateChanged(loggedIn)
                override fun onLoginEvent(event: LoginEventCenter.LoginEvent) {}
                override fun onLogoutEvent(logoutEvent: LoginEventCenter.LoginEvent) {}
            }
            wrappers[listener] = wrapper
            LoginEventCenter.getInstance().addListener(wrapper)
        }
        override fun unregisterLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
            // A listener that was never registered finds no wrapper and changes nothing.
            wrappers.remove(listener)?.let { LoginEventCenter.getInstance().removeListener(it) }
        }
    }

    private val onlineStateManager = object : AudioRecordBizManagers.BizOnlineStateManager {
        private val wrappers = ConcurrentHashMap<Any, OnlineStateBusinessServiceProvider.OnlineStateListener>()
        override fun isOnline() = OnlineStateApi.getInstance().isOnline
        override fun registerOnlineStateChangedListener(listener: AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener) {
            val wrapper = object : OnlineStateBusinessServiceProvider.OnlineStateAdapter() {
                override fun onOnlineStateChanged(online: Boolean) = listener.onOnlineStateChanged(online)
            }
            wrappers[listener] = wrapper
            OnlineStateApi.getInstance().addOnlineStateListener(wrapper)
        }
        override fun unregisterOnlineStateChangedListener(listener: AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener) {
            wrappers.remove(listener)?.let { OnlineStateApi.getInstance().removeOnlineStateListener(it) }
        }
    }

    private val orderServingManager = object : AudioRecordBizManagers.BizOrderServingManager {
        private val orderListeners = CopyOnWriteArraySet<AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener>()
        private val travelListeners = CopyOnWriteArraySet<AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener>()
        // The last serving state told to travel listeners. It starts false, so if orders are
        // already serving when this object is built, the first order change flips it to true and
        // announces it.
        private var serving = false

        init {
            // Registered when this object is built, which happens when AudioRecorderInitHelper is
            // first loaded, so order changes are fanned out from then on, even before init runs.
            OrderCacheManager.getInstance().addOrdersListener {
                val current = OrderCacheManager.getInstance().currentOrder
                // With no current order, the id is null and the status is 0.
                orderListeners.forEach { it.onOrderOrStateChanged(current?.mOrderId, current?.mStatus ?: 0) }
                // Compares the live state with the cached one and flips it before notifying, so
                // travel listeners hear only transitions: several updates while serving announce
                // nothing, and the serving list going empty announces false once.
                if (isServing() != serving) {
                    serving = !serving
                    travelListeners.forEach { it.onTravelServingStateChanged(serving) }
                }
            }
        }

        // Serving means any order is in the serving list, not only the current one.
        override fun isServing() = OrderCacheManager.getInstance().getServingOrderList().isNotEmpty()
        override fun registerOrderOrStateChangedListener(listener: AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener) {
            // CopyOnWriteArraySet drops duplicates and lets listeners be added or removed while a
            // fan-out iterates over its snapshot.
            orderListeners.add(listener)
        }
        override fun unregisterOrderOrStateChangedListener(listener: AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener) {
            orderListeners.remove(listener)
        }
        override fun registerTravelServingStateChangedListener(listener: AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener) {
            travelListeners.add(listener)
        }
        override fun unregisterTravelServingStateChangedListener(listener: AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener) {
            travelListeners.remove(listener)
        }
    }
}
