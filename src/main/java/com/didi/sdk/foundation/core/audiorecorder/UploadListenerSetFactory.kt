/*
 * Builds a fresh thread-safe set of upload listeners on every call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object UploadListenerSetFactory {

    /**
     * The Boolean map values are unused; only the keys make up the set.
     */
    fun createUploadListenerSet(): MutableSet<AudioRecordUploadListener> = Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())

}
