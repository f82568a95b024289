/*
 * Runs the audio record service, found through ServiceLoader, against Robolectric's shadowed
 * AudioRecord and a set of fake business managers. The tests cover recording with an upload on
 * stop, a microphone read error, refusal before init or without permission, stopping on sign-out,
 * and TTS audio forwarded to the recorder process's reference buffer. The fakes record what they
 * receive into thread-safe collections, because the service calls them from its own threads.
 * Recording calls are accepted only after recordingService has called init with this config.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.audiorecorder.service.multiprocess.client.MultiProcessAudioService
import com.didi.sdk.foundation.core.audiorecorder.ace.AudioRecordAceHelper
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.*
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didichuxing.foundation.spi.ServiceLoader
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.CopyOnWriteArraySet

@RunWith(RobolectricTestRunner::class)
class AudioRecordServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the sizes of the files passed to the uploader; it is thread-safe because uploads run
     * off the test thread.
     */
    private val uploaded = CopyOnWriteArrayList<Long>()
    private val states = CopyOnWriteArrayList<Int>()
    /**
     * Captured when the service registers with the passport manager, so a test can simulate a
     * sign-out.
     */
    private var loginListener: BizPassportManager.LoginStateChangedListener? = null
    /**
     * Holds the TTS listeners the service registers. Tests fire TTS events on all of them, and the
     * last test checks that one listener is unregistered on stop.
     */
    private val ttsListeners = CopyOnWriteArraySet<TtsService.TtsListener>()

    /**
     * The fake managers report a logged-in, online driver with no order in service. Only login
     * state and TTS listeners are captured for later use.
     */
    private fun config() = AudioRecordServiceConfig(app, false, null, AudioRecordServiceConfig.AudioRecordBizManagers(
        object : BizPassportManager {
            override fun isLoggedIn() = true
            override fun registerLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) { loginListener = listener }
            override fun unregisterLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {}
        },
        object : BizOnlineStateManager {
            override fun isOnline() = true
            override fun registerOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {}
            override fun unregisterOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {}
        },
        object : BizOrderServingManager {
            override fun isServing() = false
            override fun registerOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {}
            override fun unregisterOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {}
            override fun registerTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {}
            override fun unregisterTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {}
        },
        object : TtsService {
            override fun registerListener(listener: TtsService.TtsListener) { ttsListeners.add(listener) }
            override fun unregisterListener(listener: TtsService.TtsListener) { ttsListeners.remove(listener) }
        },
        object : BizEventTracker { override fun track(eventId: String, params: Map<String, Any?>) {} },
        object : BizLogger { override fun log(message: String) {} },
        object : BizViewService { override fun showMicPermissionTips(page: androidx.fragment.app.FragmentActivity?, scene: Int) {} },
        object : BizAudioUploader {
            // The upload succeeds at once and records only the file's length; the test then
            // expects the slice directory to be empty.
            override fun upload(file: File, onResult: (Boolean) -> Unit) { uploaded.add(file.length()); onResult(true) }
        }
    ))

    private fun recordingService(): AudioRecordServiceProvider {
        // Every read fills the requested size after 5 ms, which paces the recorder like a working
        // microphone.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(5)
                return sizeInBytes
            }
        })
        val service = ServiceLoader.load(AudioRecordServiceProvider::class.java).first()!!
        service.init(AudioRecordConfig(), config())
        // The state listener is added after init, so states holds only the changes caused by the
        // test's own calls.
        service.registerRecordStateListener(object : AudioRecordStateListener {
            override fun onStateChanged(state: Int) { states.add(state) }
        })
        return service
    }

    @Test
    fun recordsFromTheMicAndUploadsTheSliceOnStop() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = recordingService()
        val aSecondRecorded = CountDownLatch(1)
        service.registerRecordDurationListener(object : AudioRecordDurationListener {
            // The first duration callback releases the latch, which shows audio is actually being
            // read.
            override fun onDurationChanged(durationInMillis: Long) = aSecondRecorded.countDown()
        })
        service.startRecord()
        assertTrue(service.isRecording())
        assertTrue(aSecondRecorded.await(5, TimeUnit.SECONDS))
        service.stopRecord()
        assertFalse(service.isRecording())
        // A normal start and stop must produce exactly two states: recording, then stopped.
        assertEquals(listOf(AudioRecordStateListener.STATE_RECORDING, AudioRecordStateListener.STATE_STOPPED), states)
        assertEquals(1, uploaded.size)
        assertTrue(uploaded[0] > 0)
        // Once the upload has succeeded, no slice file is left under filesDir/audio_record.
        assertTrue(File(app.filesDir, "audio_record").list()!!.isEmpty())
    }

    @Test
    fun aFailingMicrophoneEndsTheRecordingWithAnError() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = recordingService()
        // The source is swapped after init, so every read returns ERROR_DEAD_OBJECT and the
        // recorder stops on its own.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean) =
                android.media.AudioRecord.ERROR_DEAD_OBJECT
        })
        val stopped = CountDownLatch(1)
        service.registerRecordStateListener(object : AudioRecordStateListener {
            override fun onStateChanged(state: Int) { if (state == AudioRecordStateListener.STATE_STOPPED) stopped.countDown() }
        })
        // The error is read only after the stop latch fires, so the assertion relies on the error
        // being reported before or together with the STOPPED state.
        var error = 0
        service.registerRecordErrorListener(object : AudioRecordErrorListener {
            override fun onError(code: Int, message: String) { error = code }
        })
        service.startRecord()
        assertTrue(stopped.await(5, TimeUnit.SECONDS))
        assertFalse(service.isRecording())
        assertEquals(AudioRecordErrorListener.ERROR_MIC_UNAVAILABLE, error)
    }

    @Test
    fun refusedBeforeInitAndWithoutPermission_stoppedBySignOut() {
        val service = ServiceLoader.load(AudioRecordServiceProvider::class.java).first()!!
        // The service has not been initialized yet, so startRecord must be ignored.
        service.startRecord()
        assertFalse(service.isInitialized() || service.isRecording())

        // With the permission denied, init still succeeds, but startRecord is refused.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val initialized = recordingService()
        initialized.startRecord()
        assertFalse(initialized.isRecording())

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        initialized.startRecord()
        assertTrue(initialized.isRecording())
        // Signing out through the captured listener stops the recording before this call returns,
        // and STOPPED is the last state reported.
        loginListener!!.onLoginStateChanged(false)
        assertFalse(initialized.isRecording())
        assertEquals(AudioRecordStateListener.STATE_STOPPED, states.last())
    }

    @Test
    fun ttsAudioIsFedToTheRecorderProcessWhileRecording_untilTheTaskStops() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = recordingService()
        service.startRecord()
        val reference = MultiProcessAudioService.getInstance()
        val pcm = byteArrayOf(1, 2, 3, 4)
        // The third argument limits how many bytes of pcm are forwarded: 3 yields {1, 2, 3}. The 9
        // identifies the TTS task and is matched later by onTtsStop(9).
        ttsListeners.forEach { it.onTtsStart(9, pcm, 3) }
        // Forwarding is posted to the main looper, so idling delivers the chunk before the
        // reference is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertArrayEquals(byteArrayOf(1, 2, 3), reference.readReference())
        ttsListeners.forEach { it.onTtsStop(9) }
        ttsListeners.forEach { it.onTtsStart(9, pcm, 4) } // a late chunk of the stopped task
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(0, reference.readReference().size)
        service.stopRecord()
        // Stopping the recording unregisters the AudioRecordAceHelper from the TTS service.
        assertTrue(ttsListeners.none { it is AudioRecordAceHelper })
    }
}
