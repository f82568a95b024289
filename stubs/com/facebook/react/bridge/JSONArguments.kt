// Stand-in for React Native's JSON argument helpers (React Native is not served): converts JSON
// objects to bridge maps.
package com.facebook.react.bridge

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

object JSONArguments {
    @JvmStatic
    fun fromJSONObject(json: JSONObject): WritableNativeMap {
        val map = WritableNativeMap()
        for (key in json.keys()) put(map, key, json.opt(key))
        return map
    }

    @JvmStatic
    fun fromJSONArray(json: JSONArray): WritableNativeArray {
        val array = WritableNativeArray()
        for (i in 0 until json.length()) {
            when (val v = json.opt(i)) {
                null, JSONObject.NULL -> array.pushNull()
                is JSONObject -> array.pushMap(fromJSONObject(v))
                is JSONArray -> array.pushArray(fromJSONArray(v))
                is Boolean -> array.pushBoolean(v)
                is Number -> array.pushDouble(v.toDouble())
                else -> array.pushString(v.toString())
            }
        }
        return array
    }

    /**
     * Any value type not matched above is stored as its toString() text in this stub, while React
     * Native's JSONArguments throws a JSONException instead.
     */
    internal fun put(map: WritableNativeMap, key: String, v: Any?) {
        when (v) {
            null, JSONObject.NULL -> map.putNull(key)
            is JSONObject -> map.putMap(key, fromJSONObject(v))
            is JSONArray -> map.putArray(key, fromJSONArray(v))
            is Bundle -> map.putMap(key, Arguments.fromBundle(v))
            is Boolean -> map.putBoolean(key, v)
            is Number -> map.putDouble(key, v.toDouble())
            else -> map.putString(key, v.toString())
        }
    }
}
