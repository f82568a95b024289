// Stand-in for React Native's native-backed map (React Native is not served): a map held in Java.
package com.facebook.react.bridge

open class WritableNativeMap : ReadableMap {
    private val values = LinkedHashMap<String, Any?>()

    fun putString(key: String, value: String?) { values[key] = value }
    fun putBoolean(key: String, value: Boolean) { values[key] = value }
    fun putDouble(key: String, value: Double) { values[key] = value }
    /**
     * Any ReadableMap is stored here, while React Native's putMap accepts only native-backed maps.
     */
    fun putMap(key: String, value: ReadableMap?) { values[key] = value }
    fun putArray(key: String, value: ReadableArray?) { values[key] = value }
    fun putNull(key: String) { values[key] = null }

    override fun hasKey(name: String) = values.containsKey(name)
    override fun getString(name: String) = values[name] as String?
    override fun getArray(name: String) = values[name] as ReadableArray?
    override fun getBoolean(name: String) = values[name] as Boolean
    override fun toHashMap(): HashMap<String, Any?> = HashMap(values.mapValues { plain(it.value) })
}
