/*
 * Supplies a fresh concurrent set for error listeners, separate from every other set it returns.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object ErrorListenerSetFactory {

    /**
     * Iterating never throws ConcurrentModificationException, even if the set changes meanwhile.
     */
    fun createErrorListenerSet(): MutableSet<AudioRecordErrorListener> = Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())

}
