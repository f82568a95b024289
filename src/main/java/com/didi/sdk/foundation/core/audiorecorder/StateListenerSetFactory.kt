/*
 * Creates a fresh, thread-safe set of state listeners per call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object StateListenerSetFactory {

    /**
     * Nulls are rejected, and iteration tolerates concurrent adds or removes.
     */
    fun createStateListenerSet(): MutableSet<AudioRecordStateListener> = Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())

}
