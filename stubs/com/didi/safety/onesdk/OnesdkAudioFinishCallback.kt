// Stand-in for the safety OneSdk's recording-finished callback (the OneSdk security SDK is not
// served).
package com.didi.safety.onesdk

fun interface OnesdkAudioFinishCallback {
    fun onAudioFinish()
}
