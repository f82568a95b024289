/*
 * Returns a new set for TravelServingStateChangedListener objects, backed by a ConcurrentHashMap
 * so several threads can change and read it at once.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TravelServingStateChangedListenerSetFactory {

    /**
     * Each call yields a separate empty set, and the object keeps no reference to it.
     */
    fun createTravelServingStateChangedListenerSet(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> = Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener, Boolean>())

}
