/*
 * Creates a new thread-safe set of duration listeners on each call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object DurationListenerSetFactory {

    /**
     * Backed by a ConcurrentHashMap, so adding a null listener throws and duplicates are ignored.
     */
    fun createDurationListenerSet(): MutableSet<AudioRecordDurationListener> = Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())

}
