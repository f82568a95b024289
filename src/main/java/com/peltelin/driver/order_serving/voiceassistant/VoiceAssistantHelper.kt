/*
 * Facade over the assistant recognition API whose steps are numbered in call order: create a task
 * with a callback, start recognition, then cancel or release it. It also creates the recorder
 * audio source. Each task call does nothing when the task is null, so a failed creation never
 * throws here.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTaskImpl

object VoiceAssistantHelper {
    const val TAG = "VoiceAssistantHelper -> "

    /**
     * 1. 创建Assistant 唤醒传输任务
     */
    fun createAssistantRecognizeTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // Builds an AssistantRecognizeTaskImpl bound to the callback. The object returned is the
        // one the later start, cancel and release calls expect.
        return AssistantRecognizeTaskImpl(callback).build()
    }

    /**
     * 2. 开始Assistant 唤醒传输任务
     */
    fun performStartAsr(task: IAssistantRecognizeTask?, timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?) {
        task?.startAsr(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    /**
     * 3. 取消Assistant 唤醒传输任务
     */
    fun performCancelTask(task: IRecognizeTask?, needCallback: Boolean) {
        task?.cancel(needCallback)
    }

    /**
     * 4. 释放Assistant 唤醒传输任务
     */
    fun performRelease(task: IRecognizeTask?) {
        task?.release()
    }

    /**
     * 5. 创建录音机数据源
     */
    fun createAudioSource(): IVoiceDataSource? {
        // Null when the recorder manager reports that recording is unsupported.
        return com.peltelin.driver.order_serving.voiceassistant.DefaultAudioSource.create()
    }
}
