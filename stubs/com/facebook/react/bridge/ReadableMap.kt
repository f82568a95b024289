// Stand-in for React Native's bridge map (React Native is not served): a read-only string-keyed map.
package com.facebook.react.bridge

interface ReadableMap {
    fun hasKey(name: String): Boolean
    fun getString(name: String): String?
    fun getArray(name: String): ReadableArray?
    fun getBoolean(name: String): Boolean
    fun toHashMap(): HashMap<String, Any?>
}
