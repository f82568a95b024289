/*
 * Creates an empty concurrent set of TtsListener instances each time it is called.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TtsListenerSetFactory {

    /**
     * Adding null throws; re-adding a listener already present leaves the set unchanged and
     * returns false.
     */
    fun createTtsListenerSet(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> = Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener, Boolean>())

}
