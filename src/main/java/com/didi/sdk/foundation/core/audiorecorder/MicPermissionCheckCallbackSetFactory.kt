/*
 * Returns a new concurrent set for mic permission check callbacks on every call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionCheckCallbackSetFactory {

    /**
     * Adding the same callback twice keeps one entry, and the second add returns false.
     */
    fun createMicPermissionCheckCallbackSet(): MutableSet<MicPermissionCheckCallback> = Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())

}
