/*
 * Feeds TTS audio into the multi-process audio recording service. doInit starts the service and
 * subscribes to TTS callbacks, and deInit undoes both. Each non-empty chunk is written 20 ms later
 * through two hops on NetManager. A stop for the current task marks that task canceled and
 * schedules a clear, so later chunks carrying that id are dropped.
 */
package com.didi.sdk.foundation.core.audiorecorder.ace

import com.didi.sdk.audiorecorder.service.multiprocess.client.MultiProcessAudioService
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordEnv
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.tools.utils.NetManager

/**
 * 音频录制辅助类：多进程service的初始化/反初始化，并将TTS数据写入录音服务
 */
class AudioRecordAceHelper(private val _ttsService: BizTtsServiceDelegate) : AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener {
  private var mCurrTaskId = 0
  /**
   * Only the most recently stopped id is kept. For example, after stop(5), a start(5) chunk is
   * skipped but a start(6) chunk is written.
   */
  private var mCanceledTaskId = 0
  private val mTransferDelay = 20L // 写入/清除数据前的延迟
  fun doInit() {
    AudioRecordEnv.logger.log("AudioRecordAceHelper -> 初始化")
    // The service is initialized before registering, so no TTS callback can reach an uninitialized
    // service.
    MultiProcessAudioService.getInstance().init()
    _ttsService.registerListener(this)
  }

  fun deInit() {
    AudioRecordEnv.logger.log("AudioRecordAceHelper -> 反初始化")
    _ttsService.unregisterListener(this)
    MultiProcessAudioService.getInstance().clear()
    MultiProcessAudioService.getInstance().release()
  }

  override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
    // The id is recorded even for null or empty data, so a later stop for this task still clears.
    mCurrTaskId = taskId
    ttsData ?: return
    if (ttsData.isEmpty() || len <= 0) {
      return
    }
    if (mCanceledTaskId != taskId)
      writeData(ttsData, len)
  }

  override fun onTtsStop(taskId: Int) {
    if (mCurrTaskId == taskId) {
      mCanceledTaskId = taskId
      // With -1 stored, a repeated stop for the same id is ignored until another start arrives.
      mCurrTaskId = -1
      clearData()
    }
  }

  private fun writeData(data: ByteArray, len: Int) {
    NetManager.postDelayed({
      postWriteData(data, len)
    }, mTransferDelay)
  }

  private fun clearData() {
    NetManager.postDelayed({
      postClearData()
    }, mTransferDelay)
  }

  companion object {
    private fun postWriteData(data: ByteArray, len: Int) {
      NetManager.post {
        writeDataNow(data, len)
      }
    }

    private fun writeDataNow(data: ByteArray, len: Int) {
      // Only the first len bytes are written, starting at offset 0.
      MultiProcessAudioService.getInstance().writeData(data, 0, len)
    }

    private fun postClearData() {
      NetManager.post {
        clearDataNow()
      }
    }

    private fun clearDataNow() {
      MultiProcessAudioService.getInstance().clear()
    }
  }
}
