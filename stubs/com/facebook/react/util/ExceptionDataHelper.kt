// Stand-in for React Native's exception-data helper (React Native is not served): the JS error's
// "extraData" as JSON text ("{}" when it has none).
package com.facebook.react.util

import com.facebook.react.bridge.ReadableMap
import org.json.JSONObject

object ExceptionDataHelper {
    @JvmStatic
    fun getExtraDataAsJson(data: ReadableMap?): String {
        @Suppress("UNCHECKED_CAST")
        val extra = data?.takeIf { it.hasKey("extraData") }?.toHashMap()?.get("extraData") as? Map<String, Any?>
        return JSONObject(extra ?: emptyMap<String, Any?>()).toString()
    }
}
