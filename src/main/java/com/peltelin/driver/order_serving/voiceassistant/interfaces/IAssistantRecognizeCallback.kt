/*
 * AssistantRecognizeTaskImpl calls these from its worker thread, or from the caller's thread when
 * no audio source exists, so VoiceAssistantPresenter posts to the main thread.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** Hears how the assistant's recognition ended (on a background thread). */
interface IAssistantRecognizeCallback {
    /** [text] is what was said; [hitWord] the expected phrase it matched, null when none. */
    fun onResult(text: String, hitWord: String?)

    /**
     * code is the server errno, the HTTP status, or one of the task's negative local codes.
     */
    fun onError(code: Int, message: String)

    fun onCancel()
}
