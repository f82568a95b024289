package com.didi.tools.ultron.loader.model

/**
 * One native library to install: the archive at [url] holds lib/<abi>/ .so entries, [hash] is the
 * archive's xxHash64 (decimal, seed 0; empty = not checked). state 0 = pending, 1 = installed.
 */
data class InstallRecord(
    val libName: String,
    val url: String,
    val hash: String = "",
    val state: Int = 0
) {
    /** Records of the same library are grouped and merged into one install. */
    fun groupKey(): String = libName
}
