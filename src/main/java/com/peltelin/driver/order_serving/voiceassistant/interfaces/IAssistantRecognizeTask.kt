package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** The assistant's wake-up recognition: listens for one of the expected phrases. */
interface IAssistantRecognizeTask : IRecognizeTask {
    /**
     * Listens for up to [recognizeTime] ms and sends what was heard to the recognition server,
     * which matches it against [recognitionList].
     */
    fun startAsr(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?)
}
