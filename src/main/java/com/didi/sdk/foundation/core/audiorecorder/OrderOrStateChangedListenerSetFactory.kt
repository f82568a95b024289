/*
 * Provides a new concurrent set for OrderOrStateChangedListener instances, one fresh set per call,
 * with no shared state.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OrderOrStateChangedListenerSetFactory {

    /**
     * Duplicates collapse to one entry, and a null element throws NullPointerException.
     */
    fun createOrderOrStateChangedListenerSet(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> = Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener, Boolean>())

}
