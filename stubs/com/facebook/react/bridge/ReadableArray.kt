// Stand-in for React Native's bridge array (React Native is not served): a read-only list.
package com.facebook.react.bridge

interface ReadableArray {
    fun size(): Int
    fun toArrayList(): ArrayList<Any?>
}
