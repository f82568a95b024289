// Stand-in for React Native's argument helpers (React Native is not served): converts Android
// Bundles to bridge maps.
package com.facebook.react.bridge

import android.os.Bundle

object Arguments {
    @JvmStatic
    fun createArray(): WritableNativeArray = WritableNativeArray()

    @JvmStatic
    fun fromBundle(bundle: Bundle): WritableNativeMap {
        val map = WritableNativeMap()
        for (key in bundle.keySet()) {
            // Unsupported value types become strings here, while React Native's fromBundle throws
            // for them.
            @Suppress("DEPRECATION")
            JSONArguments.put(map, key, bundle.get(key))
        }
        return map
    }
}
