/*
 * Finds which ABI a native library path belongs to by testing each supported ABI's pattern in
 * turn.
 */
package com.didi.tools.ultron.loader

/**
 * 支持的 Abi 列表
 */
internal class SupportedAbiMatcher(private val supportedAbis:Array<String>) {

   fun findAbi(name:String):String? {
        for (abi in supportedAbis) {
            val nameRgx = Regex("lib/${abi}/.*\\.so")
            // The match is unanchored and array order decides: with [arm64-v8a, armeabi-v7a],
            // lib/armeabi-v7a/libx.so returns armeabi-v7a, and a name matching no ABI returns
            // null.
            if (nameRgx.containsMatchIn(name)) {
                return abi
            }
        }
        return null
    }
}
