// Stand-in for React Native's native-backed array (React Native is not served): a list held in Java.
package com.facebook.react.bridge

open class WritableNativeArray : ReadableArray {
    private val values = ArrayList<Any?>()

    fun pushString(value: String?) { values.add(value) }
    fun pushDouble(value: Double) { values.add(value) }
    fun pushBoolean(value: Boolean) { values.add(value) }
    /**
     * Any ReadableMap is accepted here, while React Native's pushMap accepts only native-backed
     * maps.
     */
    fun pushMap(value: ReadableMap?) { values.add(value) }
    fun pushArray(value: ReadableArray?) { values.add(value) }
    fun pushNull() { values.add(null) }

    override fun size() = values.size
    override fun toArrayList(): ArrayList<Any?> = ArrayList(values.map(::plain))
}

/** A held value as plain Java: nested bridge maps and arrays become HashMaps and ArrayLists. */
internal fun plain(v: Any?): Any? = when (v) {
    is ReadableMap -> v.toHashMap()
    is ReadableArray -> v.toArrayList()
    else -> v
}
