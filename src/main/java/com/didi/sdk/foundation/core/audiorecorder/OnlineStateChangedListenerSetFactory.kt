/*
 * Creates independent, thread-safe sets for online-state listeners; each call returns its own set
 * and the object caches nothing.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OnlineStateChangedListenerSetFactory {

    /**
     * Iteration never throws on concurrent change, and null elements are rejected.
     */
    fun createOnlineStateChangedListenerSet(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> = Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener, Boolean>())

}
